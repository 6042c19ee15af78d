/*
 * A recommended outfit with video, asset, content and brand name strings, all read-only. It
 * differs from ClothV2API only in having a video instead of a url.
 */
package com.calririx.vicloth2.domain.v2;

/**
 * 推荐搭配
 */
public class MixV2API {
    private String video;
    private String asset;
    private String content;
    private String brandName;

    public String getVideo() {
        return video;
    }

    public String getAsset() {
        return asset;
    }

    public String getContent() {
        return content;
    }

    public String getBrandName() {
        return brandName;
    }
}
