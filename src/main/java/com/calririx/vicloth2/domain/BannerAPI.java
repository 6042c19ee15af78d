/*
 * Holds a banner entry made of an image url and a brand id.
 */
package com.calririx.vicloth2.domain;

/**
 * 商城首页banner
 */
public class BannerAPI {
    private String url;
    private String brandId;

    public String getUrl() {
        return url;
    }

    public String getBrandId() {
        return brandId;
    }
}
