package com.alibaba.baichuan.android.trade.model;

/**
 * Stand-in for Alibaba Baichuan's AlibcShowParams (com.alibaba.baichuan.android.trade.model): how a
 * page is opened.
 */
public class AlibcShowParams {

    private final OpenType mOpenType;
    private final boolean mClientFirst;

    public AlibcShowParams(OpenType openType, boolean clientFirst) {
        mOpenType = openType;
        mClientFirst = clientFirst;
    }
}
