/*
 * Extends Backable with hair, printing, share and shopping click callbacks for a render screen.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface RenderAtHander extends Backable {
    void doHairClick(View view);

    void do3DPrinter(View view);

    void doShare(View view);

    void doShopping(View view);


}
