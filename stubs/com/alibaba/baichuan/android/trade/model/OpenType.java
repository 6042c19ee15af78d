package com.alibaba.baichuan.android.trade.model;

/** Stand-in for Alibaba Baichuan's OpenType (com.alibaba.baichuan.android.trade.model): open as a web page. */
public enum OpenType {
    H5
}
