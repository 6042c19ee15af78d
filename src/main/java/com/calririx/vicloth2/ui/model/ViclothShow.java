/*
 * The same three Boolean flags as ViclothDetail plus observable title and footer strings; it is a
 * separate class, not a subclass, so neither type can stand in for the other.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

public class ViclothShow{
    public ObservableField<Boolean> collected = new ObservableField<>();
    public ObservableField<Boolean> wait = new ObservableField<>();
    public ObservableField<Boolean> female = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> footer = new ObservableField<>();
}
