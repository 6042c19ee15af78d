package com.alibaba.baichuan.android.trade.page;

/** Stand-in for Alibaba Baichuan's AlibcBasePage (com.alibaba.baichuan.android.trade.page): a Taobao page. */
public abstract class AlibcBasePage {
}
