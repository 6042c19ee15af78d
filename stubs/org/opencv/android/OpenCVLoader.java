package org.opencv.android;

import android.content.Context;

import org.opencv.core.Core;

/**
 * Stand-in for OpenCV's org.opencv.android.OpenCVLoader. The one in the served OpenCV 4.9 AAR loads
 * Android-only native libraries and has lost initAsync (the OpenCV Manager). Here both calls tell
 * whether OpenCV's native code is already loaded in this process (on this host the natives of
 * org.openpnp:opencv, which the tests load); initAsync reports it to the callback.
 */
public class OpenCVLoader {

    public static boolean initDebug() {
        return isLoaded();
    }

    public static boolean initAsync(String version, Context context, LoaderCallbackInterface callback) {
        callback.onManagerConnected(isLoaded() ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED);
        return true;
    }

    private static boolean isLoaded() {
        try {
            Core.getVersionString();
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
