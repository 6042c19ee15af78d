/*
 * Adds three lists, banner, today and hot, to what VResponse carries, each reached through a
 * getter and setter that return and store the same list reference.
 */
package com.calririx.vicloth2.domain;

import java.util.List;

public class ShopHomePageAPI extends VResponse{
    List<BannerAPI> banner;

    /**
     * These fields are package-private, so same-package code can read them without the getters.
     */
    List<ClothAPI> today;
    List<HotAPI> hot;

    public List<BannerAPI> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerAPI> banner) {
        this.banner = banner;
    }

    public List<ClothAPI> getToday() {
        return today;
    }

    public void setToday(List<ClothAPI> today) {
        this.today = today;
    }

    public List<HotAPI> getHot() {
        return hot;
    }

    public void setHot(List<HotAPI> hot) {
        this.hot = hot;
    }
}
