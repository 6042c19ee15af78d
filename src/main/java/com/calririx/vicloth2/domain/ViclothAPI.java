/*
 * An outfit role made of id, role name, subject, gender, enable flag and image url, all strings.
 * ItemViclothFrescoBinding shows role as the label, loads url into the image and stores the whole
 * object as the image tag.
 */
package com.calririx.vicloth2.domain;

/**
 * 搭配(角色)
 */
public class ViclothAPI {
    private String roleId;
    private String role;
    private String subject;
    private String gender;
    private String enable;
    private String url;

    public String getRoleId() {
        return roleId;
    }

    public String getRole() {
        return role;
    }

    public String getSubject() {
        return subject;
    }

    public String getGender() {
        return gender;
    }

    public String getEnable() {
        return enable;
    }

    public String getUrl() {
        return url;
    }
}
