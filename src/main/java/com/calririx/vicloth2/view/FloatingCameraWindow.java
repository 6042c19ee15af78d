/*
 * Holds an empty FrameLayout and the system WindowManager. release calls removeView only while
 * that view is attached to a window and skips the call otherwise.
 */
package com.calririx.vicloth2.view;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 悬浮的相机小窗口，离开页面时release()移除
 */
public class FloatingCameraWindow {

    private WindowManager mWindowManager;
    private View mRootView;

    public FloatingCameraWindow(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mRootView = new FrameLayout(context);
    }

    public void release() {
        if (mRootView.isAttachedToWindow()) {
            mWindowManager.removeView(mRootView);
        }
    }
}
