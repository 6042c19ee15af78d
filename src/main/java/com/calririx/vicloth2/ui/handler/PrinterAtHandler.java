/*
 * Extends Backable with three View-taking click callbacks for a printer screen.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface PrinterAtHandler extends Backable {
    void printer(View view);

    void hair(View view);

    void motion(View view);
}
