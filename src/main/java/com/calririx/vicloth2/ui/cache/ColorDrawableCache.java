/*
 * Returns one shared ColorDrawable per exact color string, creating it on first request.
 */
package com.calririx.vicloth2.ui.cache;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.HashMap;
import java.util.Map;

public class ColorDrawableCache {

    private static Map<String, ColorDrawable> cacheMap = new HashMap<>();

    public static synchronized ColorDrawable getDrawable(String color) {
        ColorDrawable colorDrawable = cacheMap.get(color);
        if (colorDrawable == null) {
            // An unparseable string makes parseColor throw before put, so nothing is cached for
            // it.
            colorDrawable = new ColorDrawable(Color.parseColor(color));
            cacheMap.put(color, colorDrawable);
        }
        return colorDrawable;
    }
}
