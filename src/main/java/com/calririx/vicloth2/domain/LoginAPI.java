/*
 * Login or registration result that extends VResponse. A caller reads the status code and message
 * together with the id, token, account, name and icon, all of which are read-only.
 */
package com.calririx.vicloth2.domain;

/**
 * 登录/注册结果
 */
public class LoginAPI extends VResponse {
    private String id;
    private String token;
    private String account;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
