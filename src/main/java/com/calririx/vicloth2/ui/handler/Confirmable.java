/*
 * One confirm callback taking the View; LoginAtHandler inherits it.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface Confirmable {
    public void doConfirm(View view);
}
