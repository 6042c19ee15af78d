/*
 * One click callback for an indicator view, receiving the tapped View.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface HomePageAtHandler {
    public void onInicatorClick(View view);
}
