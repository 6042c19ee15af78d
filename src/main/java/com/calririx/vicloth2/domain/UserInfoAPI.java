/*
 * User profile with gender, face, weight, height, waist and hair id, all strings with getters
 * only. BasicInfoPreference stores height, weight and waist as floats instead.
 */
package com.calririx.vicloth2.domain;

/**
 * 用户资料
 */
public class UserInfoAPI {
    private String gender;
    private String face;
    private String weight;
    private String height;
    private String waist;
    private String hairId;

    public String getGender() {
        return gender;
    }

    public String getFace() {
        return face;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public String getWaist() {
        return waist;
    }

    public String getHairId() {
        return hairId;
    }
}
