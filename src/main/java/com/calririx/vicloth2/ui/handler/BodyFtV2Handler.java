/*
 * Groups eight View-taking click callbacks for a body screen, covering navigation, camera capture,
 * body parameters and background.
 */
package com.calririx.vicloth2.ui.handler;

import android.view.View;

public interface BodyFtV2Handler {
    void doback(View view);

    void doBody(View view);

    void doHeightAndWeight(View view);

    void doGender(View view);

    void doFaceCamera(View view);

    void doBodyCamera(View view);

    void doKeepParams(View view);

    void doChangeBackgroud(View view);

}
