package com.calririx.vicloth2.application;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric picks this application: the host has no native library folder for SoLoader.
 */
public class TestGlobalContext extends GlobalContext {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
