/*
 * An observable search key string and a Boolean showHistory flag, both null until set.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

public class Search {
    public ObservableField<String> key = new ObservableField<>();
    public ObservableField<Boolean> showHistory = new ObservableField<>();
}
