/*
 * Click callbacks that CameraGuideActivity implements for its camera, album and face-start
 * actions.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface CameraGuideAtHandler {
    void camera(View view);

    void album(View view);

    void startFace(View view);
}
