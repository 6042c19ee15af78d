/*
 * Links one BrandV2API with a list of ClothV2API entries; BrandPageV2 holds these items in its
 * newest list.
 */
package com.calririx.vicloth2.domain.v2;

import java.util.List;

public class BrandItemV2 {
    private BrandV2API brand;
    private List<ClothV2API> cloth;

    public BrandV2API getBrand() {
        return brand;
    }

    public void setBrand(BrandV2API brand) {
        this.brand = brand;
    }

    public List<ClothV2API> getCloth() {
        return cloth;
    }

    public void setCloth(List<ClothV2API> cloth) {
        this.cloth = cloth;
    }
}
