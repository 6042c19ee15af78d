/*
 * One generic click callback receiving the View that was tapped.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface Clickable {
    void onClick(View view);
}
