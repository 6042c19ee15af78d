/*
 * Immutable second-level filter entry pairing a display name with an id. It has a helper that
 * builds a list of entries from two parallel string-array resources.
 */
package com.calririx.vicloth2.unity.component;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类(品类、风格): text为显示名称, tag为它的id
 */
public class SecondSort {
    private String text;
    private String tag;

    public SecondSort(String text, String tag) {
        this.text = text;
        this.tag = tag;
    }

    public String getText() {
        return text;
    }

    public String getTag() {
        return tag;
    }

    //由名称与id两个数组资源生成列表
    public static List<Object> list(Context context, int namesRes, int idsRes) {
        String[] names = context.getResources().getStringArray(namesRes);
        String[] ids = context.getResources().getStringArray(idsRes);
        List<Object> sorts = new ArrayList<>();
        // Names and ids are paired by index, so the ids array must be at least as long as the
        // names array, and any extra ids are ignored.
        for (int i = 0; i < names.length; i++) {
            sorts.add(new SecondSort(names[i], ids[i]));
        }
        return sorts;
    }
}
