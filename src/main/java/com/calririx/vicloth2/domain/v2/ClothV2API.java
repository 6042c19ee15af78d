/*
 * A v2 clothing item with asset, url, content and brand name strings, all read-only. MixV2API
 * carries a video in place of the url.
 */
package com.calririx.vicloth2.domain.v2;

/**
 * 衣服
 */
public class ClothV2API {
    private String asset;
    private String url;
    private String content;
    private String brandName;

    public String getAsset() {
        return asset;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getBrandName() {
        return brandName;
    }
}
