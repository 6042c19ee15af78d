/*
 * Menu and gender click callbacks, each receiving the View that fired it.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface SortV2Ft {
    void doMenu(View view);

    void doGender(View v);
}
