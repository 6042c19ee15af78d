/*
 * Combines confirm and register callbacks with two third-party login click callbacks.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface LoginAtHandler extends Confirmable, Registerable {
    void loginByWechat(View view);

    void loginByQQ(View view);
}
