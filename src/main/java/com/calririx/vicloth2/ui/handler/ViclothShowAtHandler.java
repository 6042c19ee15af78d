/*
 * Extends Backable with collect, share and try-on click callbacks.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface ViclothShowAtHandler extends Backable {
    void doCollect(View view);

    void doShare(View view);

    void doTryOnClick(View view);
}
