/*
 * Extends User with one observable code string; both constructors only delegate to User.
 */
package com.calririx.vicloth2.ui.model;

import android.databinding.ObservableField;

public class Register extends User {

    public ObservableField<String> code = new ObservableField<>();

    /**
     * The code field stays null after either constructor.
     */
    public Register(String user, String pwd) {
        super(user, pwd);
    }

    public Register() {
        super();
    }
}
