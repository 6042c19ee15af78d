/*
 * Extends Backable with one follow callback receiving the tapped View.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface UserPumpkinAtHandler extends Backable {
    void doFollow(View view);
}
