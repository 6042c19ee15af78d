/*
 * Three observable Boolean flags, collected, wait and female, each null until set, so check before
 * unboxing.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

public class ViclothDetail {

    public ObservableField<Boolean> collected = new ObservableField<>();
    public ObservableField<Boolean> wait = new ObservableField<>();
    public ObservableField<Boolean> female = new ObservableField<>();
}
