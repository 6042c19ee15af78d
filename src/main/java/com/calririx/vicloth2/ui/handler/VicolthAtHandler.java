/*
 * Two View-taking callbacks, search and home, with no back callback.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface VicolthAtHandler {
    void search(View view);

    void home(View view);
}
