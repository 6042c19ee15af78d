/*
 * A click callback plus a method building a display string from two strings.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface HomePageItemHandler {
    void onClick(View view);

    String getDatail(String datail, String uname);
}
