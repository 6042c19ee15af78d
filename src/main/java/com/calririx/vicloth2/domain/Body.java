/*
 * One body measurement stored as strings: min, max and the current value. Only the current value
 * has a setter.
 */
package com.calririx.vicloth2.domain;

/**
 * 身体数据的一项(身高、体重、胸围、腰围)
 */
public class Body {
    private String min;
    private String max;
    private String current;

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }
}
