/*
 * Request body carrying the user's measurements, gender and hair id as strings. All six fields are
 * set once in the constructor, and there are no getters.
 */
package com.calririx.vicloth2.domain;

/**
 * 上传身体数据的请求体
 */
public class BodyAPI {
    private String height;
    private String weight;
    private String waist;
    private String bust;
    private String gender;
    private String hairId;

    public BodyAPI(String height, String weight, String waist, String bust, String gender, String hairId) {
        this.height = height;
        this.weight = weight;
        this.waist = waist;
        this.bust = bust;
        this.gender = gender;
        this.hairId = hairId;
    }
}
