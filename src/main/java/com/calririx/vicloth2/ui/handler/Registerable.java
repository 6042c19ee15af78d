/*
 * One register callback receiving the View; login and register handlers inherit it.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface Registerable {
    public void doRegister(View view);
}
