/*
 * Callbacks CreateRoleGuideActivity implements to pick a gender and move to the next step.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface CreateRoleAtHandler {
    void male(View view);

    void female(View view);

    void next(View view);
}
