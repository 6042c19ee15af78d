/*
 * Holds one process-wide UnityPlayer and forwards activity lifecycle, configuration, focus and key
 * events to it. init must run before any other method, because every forwarder calls the player
 * that init creates.
 */
package com.calririx.vicloth2.unity.component;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

public class Constants {
    private static Constants mInstance = null;
    private UnityPlayer player;

    private Constants() {
    }

    public static Constants getInstance() {
        if (mInstance == null) {
            mInstance = new Constants();
        }
        return mInstance;
    }

    /**
     * Each call replaces the held player with a new one bound to the given activity.
     */
    public void init(Activity activity) {
        player = new UnityPlayer(activity);
        // Uses the gles_mode setting to start the player, and falls back to 1 when that key is
        // absent.
        int glesMode = player.getSettings().getInt("gles_mode", 1);
        player.init(glesMode, false);
    }

    public UnityPlayer getPlayer() {
        return player;
    }

    public boolean onKeyMultiple(KeyEvent event) {
        return player.onKeyMultiple(event.getKeyCode(), event.getRepeatCount(), event);
    }

    public void resume() {
        player.resume();
    }

    public void pause() {
        player.pause();
    }

    public void quit() {
        player.quit();
    }

    public void configurationChanged(Configuration newConfig) {
        player.configurationChanged(newConfig);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return player.dispatchKeyEvent(event);
    }

    public void windowFocusChanged(boolean hasFocus) {
        player.windowFocusChanged(hasFocus);
    }
}
