/*
 * A brand with a logo and a banner url, both strings.
 */
package com.calririx.vicloth2.domain.v2;

/**
 * 品牌
 */
public class BrandV2API {
    private String logo;
    private String bannerUrl;

    public String getLogo() {
        return logo;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
