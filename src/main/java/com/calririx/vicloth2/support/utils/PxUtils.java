/*
 * Converts between dp and pixels using the screen density.
 */
package com.calririx.vicloth2.support.utils;

import android.content.Context;

public class PxUtils {

    public static int Dp2Px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; at density
        // 1.5, 15dp gives 22.5 + 0.5 = 23.
        return (int) (dp * scale + 0.5f);
    }

    public static int Px2Dp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }
}
