/*
 * Holds two lists of Body entries, split into male and female, with plain getters and setters that
 * do no checks.
 */
package com.calririx.vicloth2.domain;

import java.util.List;

public class BodyData {
    List<Body> male;
    List<Body> female;

    public List<Body> getMale() {
        return male;
    }

    public void setMale(List<Body> male) {
        this.male = male;
    }

    public List<Body> getFemale() {
        return female;
    }

    public void setFemale(List<Body> female) {
        this.female = female;
    }
}
