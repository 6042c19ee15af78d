/*
 * Lazily created shared Observable that broadcasts gender-change strings to every registered
 * Observer.
 */
package com.calririx.vicloth2.unity.component;

import java.util.Observable;

/**
 * 性别的更换的监听模式
 */
public class GenderChangeObserver extends Observable {
    private static GenderChangeObserver instance = null;

    public static GenderChangeObserver getInstance() {
        if (instance == null) {
            instance = new GenderChangeObserver();
        }
        return instance;
    }

    public void notifyDataChange(String data) {
        // java.util.Observable notifies nobody unless setChanged is called first.
        setChanged();
        notifyObservers(data);
    }
}
