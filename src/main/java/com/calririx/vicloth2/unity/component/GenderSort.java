/*
 * Immutable pair of a gender value and its display text, used as a first-level filter.
 */
package com.calririx.vicloth2.unity.component;

/**
 * 按性别的一级分类: gender为female/male, text为显示名称
 */
public class GenderSort {
    private String gender;
    private String text;

    public GenderSort(String gender, String text) {
        this.gender = gender;
        this.text = text;
    }

    public String getGender() {
        return gender;
    }

    public String getText() {
        return text;
    }
}
