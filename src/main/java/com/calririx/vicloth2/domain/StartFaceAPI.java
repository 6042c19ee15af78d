/*
 * Holds a single icon string for one star face entry.
 */
package com.calririx.vicloth2.domain;

/**
 * 明星脸
 */
public class StartFaceAPI {
    private String icon;

    public String getIcon() {
        return icon;
    }
}
