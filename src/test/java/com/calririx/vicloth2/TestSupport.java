package com.calririx.vicloth2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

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

    /**
     * The backend stand-in on this machine's fixed port (started once per JVM), with its state reset:
     * no accounts, no files, the shipped catalogue. Put test input in with its put/register methods.
     */
    public static BackendServer backend() {
        BackendServer backend = BackendServer.start();
        backend.reset();
        return backend;
    }

    /**
     * Idles the main looper until the condition holds, for about 10 s at most (counted in sleeps:
     * the sandbox clock does not run). Returns whether it held.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }
}
