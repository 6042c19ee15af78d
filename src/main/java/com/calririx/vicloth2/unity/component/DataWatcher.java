/*
 * Observer whose update does nothing, so subclasses override only what they use.
 */
package com.calririx.vicloth2.unity.component;

import java.util.Observable;
import java.util.Observer;

public abstract class DataWatcher implements Observer {
    @Override
    public void update(Observable o, Object arg) {

    }
}
