/*
 * Mixes two observable Boolean flags, showTryOn and login, with four observable strings; none has
 * a default, so each get() returns null until set, and unboxing a flag before then throws.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

public class Pumpkin {
    public ObservableField<Boolean> showTryOn = new ObservableField<>();
    public ObservableField<String> portrait = new ObservableField<>();
    public ObservableField<String> score = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> nickeName = new ObservableField<>();
    public ObservableField<Boolean> login = new ObservableField<>();
}
