/*
 * Two observable strings, a comment and its hint, both null until set.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

public class Comment {
    public ObservableField<String> comment = new ObservableField<>();
    public ObservableField<String> hint = new ObservableField<>();
}
