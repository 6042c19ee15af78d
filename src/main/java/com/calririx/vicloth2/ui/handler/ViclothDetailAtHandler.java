/*
 * Extends Backable with five View-taking callbacks for try-on, hair, motion, collect and a generic
 * click.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface ViclothDetailAtHandler extends Backable {

    void doTryOnClick(View view);

    void doHairClick(View view);

    void doMotionClick(View view);

    void doCollect(View view);

    void doClick(View view);

}
