/*
 * Nine View-taking click callbacks for a main screen; unlike many siblings it does not extend
 * Backable.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface MainAtHandler {

    void hair(View view);

    void cloth(View view);

    void link(View view);

    void printer(View view);

    void pumkin(View view);

    void collect(View view);

    void share(View view);

    void scan(View view);

    void magic(View view);
}
