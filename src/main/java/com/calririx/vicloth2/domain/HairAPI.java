/*
 * A hairstyle entry pairing a hair id with its url.
 */
package com.calririx.vicloth2.domain;

/**
 * 发型
 */
public class HairAPI {
    private String hairId;
    private String url;

    public String getHairId() {
        return hairId;
    }

    public String getUrl() {
        return url;
    }
}
