package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer), which no registry
 * serves. It is a plain view that runs no scene: the app's calls to it (init, resume, pause, quit,
 * the window and key events) do nothing, and the messages the app sends
 * to the scene are recorded in {@link #sentMessages}. onKeyMultiple and dispatchKeyEvent are the
 * view's own.
 */
public class UnityPlayer extends FrameLayout {

    /** Test hook: the messages sent to the scene, oldest first, each as "object.method(argument)". */
    public static final List<String> sentMessages = new CopyOnWriteArrayList<>();

    private final Bundle mSettings = new Bundle();

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String object, String method, String argument) {
        sentMessages.add(object + "." + method + "(" + argument + ")");
    }

    public Bundle getSettings() {
        return mSettings;
    }

    public void init(int glesMode, boolean translucent) {
    }

    public void resume() {
    }

    public void pause() {
    }

    /**
     * Does nothing here; Unity's quit kills the app's process.
     */
    public void quit() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public View getView() {
        return this;
    }
}
