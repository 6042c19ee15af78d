/*
 * Two View-taking callbacks, doRubbish and cancel, for a search screen.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface SearchFtHandler {

    void doRubbish(View view);

    void cancel(View view);
}
