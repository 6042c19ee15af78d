/*
 * A pose: a motion string and its url.
 */
package com.calririx.vicloth2.domain;

/**
 * 姿势
 */
public class PoseAPI {
    private String motion;
    private String url;

    public String getMotion() {
        return motion;
    }

    public String getUrl() {
        return url;
    }
}
