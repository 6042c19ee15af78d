/*
 * Hot brand section: a Head with a logo and url, plus that brand's list of ClothAPI items.
 */
package com.calririx.vicloth2.domain;

import java.util.List;

/**
 * 商城首页热门品牌: 品牌头与该品牌的衣服
 */
public class HotAPI {
    private Head head;
    private List<ClothAPI> cloth;

    public Head getHead() {
        return head;
    }

    public List<ClothAPI> getCloth() {
        return cloth;
    }

    /**
     * Brand header holding logo and url strings.
     */
    public static class Head {
        private String logo;
        private String url;

        public String getLogo() {
            return logo;
        }

        public String getUrl() {
            return url;
        }
    }
}
