/*
 * Two string formatters for a comment item, plus a click callback taking a View.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface CommnetItHandler {
    String commnetTimeFormat(String commnetTime);

    String repalyContentFormat(String username, String repalyCommnet);

    void doRepaly(View view);
}
