/*
 * Combines register and back callbacks with a View-taking checked callback.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface RegisterHandler extends Registerable, Backable {
    void doChecked(View view);
}
