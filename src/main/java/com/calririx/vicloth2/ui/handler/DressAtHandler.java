/*
 * Extends Backable with five View-taking click callbacks for a dress screen's actions.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface DressAtHandler extends Backable {
    void loginBrand(View view);

    void hair(View view);

    void doCollect(View view);

    void doShare(View view);

    void doShopping(View view);
}
