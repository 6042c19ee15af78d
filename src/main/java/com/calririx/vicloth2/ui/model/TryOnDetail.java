/*
 * Three observable Boolean flags (follow, wait, liked) and three observable strings (url, avatar,
 * role); all start null, so Boolean reads need a null check before unboxing.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

public class TryOnDetail {

    public ObservableField<Boolean> follow = new ObservableField<>();
    public ObservableField<Boolean> wait = new ObservableField<>();
    public ObservableField<Boolean> liked = new ObservableField<>();
    public ObservableField<String> url = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> role = new ObservableField<>();
}
