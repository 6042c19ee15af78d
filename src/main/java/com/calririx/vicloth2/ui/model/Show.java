/*
 * Base holding one observable show flag, shared by Main, MyCollected, MyFollow and MyTryOn.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

public class Show {
    public ObservableField<Boolean> show = new ObservableField<>();
}
