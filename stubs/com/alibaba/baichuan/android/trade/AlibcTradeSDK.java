package com.alibaba.baichuan.android.trade;

/**
 * Stand-in for Alibaba Baichuan's SDK handle (com.alibaba.baichuan.android.trade.AlibcTradeSDK):
 * the stand-in holds nothing to release.
 */
public class AlibcTradeSDK {

    public static void destory() {
    }
}
