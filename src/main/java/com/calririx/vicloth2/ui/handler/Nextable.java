/*
 * One next-step callback receiving the View that fired it.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface Nextable {
    void doNext(View view);
}
