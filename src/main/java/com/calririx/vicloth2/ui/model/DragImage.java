/*
 * Wraps one observable footer string, which stays null until set.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

public class DragImage {
    public ObservableField<String> footer = new ObservableField<>();
}
