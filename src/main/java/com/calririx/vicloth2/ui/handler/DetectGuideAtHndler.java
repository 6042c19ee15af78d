/*
 * Play and next callbacks plus one static ObservableBoolean shared by every user of the interface.
 */
package com.calririx.vicloth2.ui.handler;

import android.databinding.ObservableBoolean;
import android.view.View;

public interface DetectGuideAtHndler {
    public static ObservableBoolean play = new ObservableBoolean();

    void doPlay(View view);

    void doNext(View view);
}
