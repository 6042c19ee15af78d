/*
 * Observable user and pwd strings that the two-argument constructor fills; the no-argument
 * constructor leaves both null.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

public class User extends BaseObservable {
    public ObservableField<String> user = new ObservableField<>();
    public ObservableField<String> pwd = new ObservableField<>();

    public User() {
    }

    public User(String usr, String pwd) {
        user.set(usr);
        // The this prefix is needed because the parameter pwd hides the field of the same name.
        this.pwd.set(pwd);
    }
}
