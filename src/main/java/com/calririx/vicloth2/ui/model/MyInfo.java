/*
 * Observable avatar, phone and nickName strings; each starts null and notifies bound views when
 * set.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

public class MyInfo {
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> nickName = new ObservableField<>();
}
