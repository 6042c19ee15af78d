package com.calririx.vicloth2.domain;

/**
 * 搜索结果, 与搭配同一列表显示
 */
public class SearchAPI extends ViclothAPI {
}
