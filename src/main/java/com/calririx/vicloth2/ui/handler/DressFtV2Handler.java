/*
 * Extends Backable with try-on and background-change click callbacks.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface DressFtV2Handler extends Backable {
    void doTryOn(View view);

    void changeBackgroud(View view);
}
