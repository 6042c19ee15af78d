/*
 * Value object for one body measurement. min, max, part and unit are fixed when it is constructed,
 * and only current can change. setCurrent stores any float without comparing it to min or max, so
 * keeping it in range is up to the caller.
 */
package com.calririx.vicloth2.unity.model;

/**
 * 身材数据的一项（身高、体重、各部位）：取值范围、当前值、名称和单位，由unity/body.json读入
 */
public class BodyItemView {
    private float min;
    private float max;
    private float current;
    private String part;
    private String unit;

    public BodyItemView(float min, float max, float current, String part, String unit) {
        this.min = min;
        this.max = max;
        this.current = current;
        this.part = part;
        this.unit = unit;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public float getCurrent() {
        return current;
    }

    public void setCurrent(float current) {
        this.current = current;
    }

    public String getPart() {
        return part;
    }

    public String getUnit() {
        return unit;
    }
}
