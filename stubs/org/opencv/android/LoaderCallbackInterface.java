package org.opencv.android;

/**
 * Stand-in for OpenCV's org.opencv.android.LoaderCallbackInterface (the OpenCV Manager callback),
 * which the served OpenCV 4.9 AAR no longer has. The members the app calls: the status codes and
 * onManagerConnected.
 */
public interface LoaderCallbackInterface {
    /** OpenCV's native code is loaded and ready. */
    int SUCCESS = 0;
    /** OpenCV's native code could not be loaded. */
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
