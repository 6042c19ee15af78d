/*
 * Holds three observable strings for a brand view; each starts null and notifies bound views when
 * set.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

public class Brand {
    public ObservableField<String> url = new ObservableField<>();
    public ObservableField<String> profile = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
}
