/*
 * Extends Backable with four View-taking callbacks for editing profile fields.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface MyInfoFtHandler extends Backable {

    void avatar(View view);

    void nickName(View view);

    void address(View view);

    void phone(View view);

}
