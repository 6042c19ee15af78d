/*
 * Extends Backable with four View-taking callbacks for body, hair and face screens.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface MyBodyFtHandler extends Backable {

    void body(View view);

    void hair(View view);

    void faceDetect(View view);

    void face3D(View view);
}
