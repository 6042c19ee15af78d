/*
 * Wraps one list of MixV2API entries; the setter stores the given list reference without copying
 * it.
 */
package com.calririx.vicloth2.domain;

import com.calririx.vicloth2.domain.v2.MixV2API;

import java.util.List;

public class HomePageV2API{
    private List<MixV2API> mix;

    public List<MixV2API> getMix() {
        return mix;
    }

    public void setMix(List<MixV2API> mix) {
        this.mix = mix;
    }
}
