/*
 * One login callback receiving the View that triggered it.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface Loginable {
    void doLogin(View view);
}
