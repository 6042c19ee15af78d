package com.calririx.vicloth2;

import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;

import java.lang.reflect.Field;

/**
 * Shared test helpers: Robolectric makes a new application for each test, so singletons that
 * hold the old one's preferences are dropped first.
 */
public class TestSupport {

    public static void resetSingletons() {
        reset(UserInfoPreferrence.class);
        reset(BasicInfoPreference.class);
    }

    private static void reset(Class<?> clazz) {
        try {
            Field field = clazz.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
