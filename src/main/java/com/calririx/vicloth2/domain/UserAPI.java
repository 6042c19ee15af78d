/*
 * Request body for registration or third-party login. It has setters and no getters, so a caller
 * sets only the fields a request needs and the rest stay null.
 */
package com.calririx.vicloth2.domain;

/**
 * 注册/第三方登录请求体
 */
public class UserAPI {
    private String phone;
    private String password;
    /**
     * The creation time is held as a plain string. Its format is whatever the caller passes in.
     */
    private String createtime;
    private String token;
    private String name;
    private String icon;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
