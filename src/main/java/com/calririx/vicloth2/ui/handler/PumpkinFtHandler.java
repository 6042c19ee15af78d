/*
 * Extends Backable with four View-taking callbacks for login, body, service and settings entries.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface PumpkinFtHandler extends Backable {
    void login(View view);

    void myBody(View view);

    void myCustomerService(View view);

    void doSetting(View view);
}
