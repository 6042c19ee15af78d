/*
 * Try-on result that extends VResponse, so it also carries a status code and message. It adds a
 * size min and max, an int fit value, a list of body strings, and a zip url and name. min and
 * zipUrl also have setters, so callers can change them after the object is built.
 */
package com.calririx.vicloth2.domain;

import java.util.List;

/**
 * 试穿数据: 尺码范围、是否合身、试穿图片与zip包
 */
public class DressAPI extends VResponse {
    private int min;
    private int max;
    private int fit;
    private List<String> body;
    private String zipUrl;
    private String zipName;
    private String fullAnge;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public int getFit() {
        return fit;
    }

    public List<String> getBody() {
        return body;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public String getZipName() {
        return zipName;
    }

    public String getFullAnge() {
        return fullAnge;
    }
}
