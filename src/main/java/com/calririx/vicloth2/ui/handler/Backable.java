/*
 * Single back callback taking the View that fired it; many handler interfaces here extend it.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface Backable {
    void doBack(View view);
}
