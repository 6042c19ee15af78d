/*
 * Single click callback, onCilck, invoked with the tapped item View.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface RecyclerItemHandler {
    void onCilck(View view);
}
