/*
 * Keeps the running Application in a static field and starts Fresco when the process starts.
 * getInstance() returns null until onCreate has run, and RetrofitSingleton.create reads its
 * resources through it.
 */
package com.calririx.vicloth2.application;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 应用上下文
 */
public class GlobalContext extends Application {
    private static GlobalContext sInstance;

    public static GlobalContext getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Fresco.initialize(this);
    }
}
