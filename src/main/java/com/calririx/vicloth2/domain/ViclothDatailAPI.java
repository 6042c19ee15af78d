/*
 * Pairs a collected value, held as a String, with a list of ViclothAPI entries, through plain
 * getters and setters that store references as given.
 */
package com.calririx.vicloth2.domain;

import java.util.List;

public class ViclothDatailAPI {
    private String collected;
    private List<ViclothAPI> vicloth;

    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public List<ViclothAPI> getVicloth() {
        return vicloth;
    }

    public void setVicloth(List<ViclothAPI> vicloth) {
        this.vicloth = vicloth;
    }
}
