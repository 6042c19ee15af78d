/*
 * Wraps one observable Boolean flag; get() returns null, not false, until set.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

public class Gender  {
    public ObservableField<Boolean> female = new ObservableField<>();
}
