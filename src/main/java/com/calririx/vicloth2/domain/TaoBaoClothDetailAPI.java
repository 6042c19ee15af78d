/*
 * Taobao product detail with taoke id, detail text and icon as strings, and price and discount as
 * floats. The floats default to 0 when unset, and all fields are read-only.
 */
package com.calririx.vicloth2.domain;

/**
 * 淘宝商品
 */
public class TaoBaoClothDetailAPI {
    private String taokeId;
    private String detail;
    private String icon;
    private float price;
    private float discount;

    public String getTaokeId() {
        return taokeId;
    }

    public String getDetail() {
        return detail;
    }

    public String getIcon() {
        return icon;
    }

    public float getPrice() {
        return price;
    }

    public float getDiscount() {
        return discount;
    }
}
