/*
 * Wraps one observable slide string, which stays null until set.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

public class Slide {
    public ObservableField<String> slide = new ObservableField<>();
}
