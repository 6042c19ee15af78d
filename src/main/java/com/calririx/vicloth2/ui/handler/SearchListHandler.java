/*
 * Single click callback for search list entries, receiving the tapped View.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface SearchListHandler {
    void onClick(View view);
}
