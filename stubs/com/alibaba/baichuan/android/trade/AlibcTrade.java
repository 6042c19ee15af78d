package com.alibaba.baichuan.android.trade;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Stand-in for Alibaba Baichuan's trade entry (com.alibaba.baichuan.android.trade.AlibcTrade),
 * which no registry serves. It opens no Taobao page and takes no payment: show() always answers
 * unpaid (onFailure).
 */
public class AlibcTrade {

    /** The failure code show() reports: the trade was not paid. */
    public static final int NOT_PAID = -1;

    private static AlibcBasePage sLastPage;

    public static void show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                            AlibcTaokeParams taokeParams, Map<String, String> exParams,
                            AlibcTradeCallback callback) {
        sLastPage = page;
        callback.onFailure(NOT_PAID, "trade not paid");
    }

    /** Test hook: the page the last show() was asked to open, or null. */
    public static AlibcBasePage getLastPage() {
        return sLastPage;
    }

    /** Test hook: no page shown. */
    public static void reset() {
        sLastPage = null;
    }
}
