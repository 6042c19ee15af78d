/*
 * Screen state made of six independent observable strings plus the show flag inherited from Show;
 * every field is null until set.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

/**
 * Extending Show gives this model the same show flag as the other Show subclasses.
 */
public class Main extends Show {
    public ObservableField<String> searchKey = new ObservableField<>();
    public ObservableField<String> collect = new ObservableField<>();
    public  ObservableField<String> printer = new ObservableField<>();
    public  ObservableField<String> share = new ObservableField<>();
    public ObservableField<String> tmp = new ObservableField<>();
    public ObservableField<String> city = new ObservableField<>();
}
