/*
 * Exposes female and male BodyItemView lists through getters only; nothing here assigns them, so
 * new BodyView() returns null from both.
 */
package com.calririx.vicloth2.unity.model;

import java.util.List;

/**
 * unity/body.json：女、男各一组身材数据项（0身高，1体重，2-7各部位）
 */
public class BodyView {
    private List<BodyItemView> female;
    private List<BodyItemView> male;

    public List<BodyItemView> getFemale() {
        return female;
    }

    public List<BodyItemView> getMale() {
        return male;
    }
}
