/*
 * Lazily created shared Observable that relays String-array messages, such as those built by
 * UnityHomeActivity, to every registered Observer.
 */
package com.calririx.vicloth2.unity.component;

import java.util.Observable;

public class UnityDataChangeobserver extends Observable {
    private static UnityDataChangeobserver instance = null;

    public static UnityDataChangeobserver getInstance() {
        if (instance == null) {
            instance = new UnityDataChangeobserver();
        }
        return instance;
    }

    public void notifyDataChange(String[] data) {
        // setChanged must come first or notifyObservers sends nothing.
        setChanged();
        notifyObservers(data);
    }
}
