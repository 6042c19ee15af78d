/*
 * Plain holder for a parsed body-shape table, with a getter and setter for each field and no
 * checks. The getters return the stored map and array themselves, so changes made by callers
 * change this instance.
 */
package com.calririx.vicloth2.unity.model;

import java.util.Map;

/**
 * 体型参数表（unity/nvdata.txt、unity/nandata.txt）：
 * info 由身高+体重（向上取整后拼接）找到行号，paramter 每行25个模型参数
 */
public class BodyData {
    private Map<String, Integer> info;
    private String[][] paramter;

    public Map<String, Integer> getInfo() {
        return info;
    }

    public void setInfo(Map<String, Integer> info) {
        this.info = info;
    }

    public String[][] getParamter() {
        return paramter;
    }

    public void setParamter(String[][] paramter) {
        this.paramter = paramter;
    }
}
