/*
 * Adds a submit callback to the back callback inherited from Backable.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface CommentAtHandler extends Backable {
    void doSubmit(View view);
}
