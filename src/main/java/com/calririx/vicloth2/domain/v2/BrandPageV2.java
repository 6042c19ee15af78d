/*
 * Holds three lists for a brand page: banner and hot carry bare BrandV2API entries, while newest
 * carries BrandItemV2 items that each pair a brand with its cloth list.
 */
package com.calririx.vicloth2.domain.v2;

import java.util.List;

public class BrandPageV2 {
    private List<BrandV2API> banner;

    private List<BrandItemV2> newest;

    private List<BrandV2API> hot;

    public List<BrandV2API> getBanner() {
        return banner;
    }

    public void setBanner(List<BrandV2API> banner) {
        this.banner = banner;
    }

    public List<BrandItemV2> getNewest() {
        return newest;
    }

    public void setNewest(List<BrandItemV2> newest) {
        this.newest = newest;
    }

    public List<BrandV2API> getHot() {
        return hot;
    }

    public void setHot(List<BrandV2API> hot) {
        this.hot = hot;
    }
}
