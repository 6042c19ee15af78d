/*
 * Version information in which both the code and the name are held as strings.
 */
package com.calririx.vicloth2.domain;

/**
 * 版本信息
 */
public class VersionAPI {
    private String versionCode;
    private String versionName;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
