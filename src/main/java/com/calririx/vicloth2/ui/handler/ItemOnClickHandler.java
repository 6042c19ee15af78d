/*
 * Single item-click callback receiving the View that was clicked.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface ItemOnClickHandler {
    void doItemClick(View view);
}
