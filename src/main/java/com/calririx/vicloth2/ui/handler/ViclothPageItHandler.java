/*
 * Single click callback for a page item, receiving the tapped View.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface ViclothPageItHandler {
    void onClick(View view);
}
