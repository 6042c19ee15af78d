package com.alibaba.baichuan.android.trade.page;

/**
 * Stand-in for Alibaba Baichuan's AlibcDetailPage (com.alibaba.baichuan.android.trade.page): the
 * Taobao page of one item.
 */
public class AlibcDetailPage extends AlibcBasePage {

    private final String mItemId;

    public AlibcDetailPage(String itemId) {
        mItemId = itemId;
    }

    public String getItemId() {
        return mItemId;
    }
}
