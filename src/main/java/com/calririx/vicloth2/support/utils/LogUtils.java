/*
 * Writes debug log lines under one fixed tag.
 */
package com.calririx.vicloth2.support.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "vicloth";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
