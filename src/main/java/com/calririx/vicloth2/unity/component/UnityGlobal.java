/*
 * Lazily created process-wide holder for values shared across the Unity screens: the selected
 * style, scene, brand and category, plus the screen resolution. Each field stays null until its
 * setter runs. UnityHomeActivity.onCreate fills the resolution, and the other fields are plain
 * get/set pairs with no validation.
 */
package com.calririx.vicloth2.unity.component;

import android.graphics.Point;

import com.calririx.vicloth2.domain.v2.BrandV2API;

public class UnityGlobal {
    private static UnityGlobal mInstance;
    //统一模特风格id
    private String styleId;
    //统一模特风格名称
    private String styleName;
    //统一模特场景名称
    private String senceName;
    //统一模特品牌
    private BrandV2API brand;
    //屏幕分辨率
    Point mScreenResolution;
    //分好类的品类id
    private String sortId;

    /**
     * The private constructor keeps getInstance as the only way to reach the shared instance.
     */
    private UnityGlobal() {
    }

    public static UnityGlobal getInstance() {
        if (mInstance == null) {
            mInstance = new UnityGlobal();
        }
        return mInstance;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getSenceName() {
        return senceName;
    }

    public void setSenceName(String senceName) {
        this.senceName = senceName;
    }

    public BrandV2API getBrand() {
        return brand;
    }

    public void setBrand(BrandV2API brand) {
        this.brand = brand;
    }

    /**
     * Returns the stored Point itself, so changing its x or y changes the resolution that every
     * caller sees.
     */
    public Point getScreenResolution() {
        return mScreenResolution;
    }

    public void setScreenResolution(Point mScreenResolution) {
        this.mScreenResolution = mScreenResolution;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }
}
