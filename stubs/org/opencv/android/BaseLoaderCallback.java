package org.opencv.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for OpenCV's org.opencv.android.BaseLoaderCallback, which the served OpenCV 4.9 AAR no
 * longer has. The app overrides onManagerConnected for SUCCESS and hands every other status here:
 * OpenCV cannot be used, so the screen that asked for it is closed.
 */
public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    private static final String TAG = "OpenCV/BaseLoader";
    protected Context mAppContext;

    public BaseLoaderCallback(Context context) {
        mAppContext = context;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status != SUCCESS) {
            Log.e(TAG, "OpenCV initialization failed: " + status);
            if (mAppContext instanceof Activity) {
                ((Activity) mAppContext).finish();
            }
        }
    }
}
