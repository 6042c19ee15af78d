/*
 * Render result that extends VResponse with a list of url strings.
 */
package com.calririx.vicloth2.domain;

import java.util.List;

/**
 * 渲染结果
 */
public class RenderAPI extends VResponse {
    private List<String> url;

    public List<String> getUrl() {
        return url;
    }
}
