package com.alibaba.baichuan.android.trade;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Stand-in for Alibaba Baichuan's trade entry (com.alibaba.baichuan.android.trade.AlibcTrade),
 * which no registry serves. It opens no Taobao page and takes no payment: show() answers unpaid
 * (onFailure) unless a test's own call to {@link #setTradeResult} set a paid result.
 */
public class AlibcTrade {

    /** The failure code show() reports: the trade was not paid. */
    public static final int NOT_PAID = -1;

    private static AlibcTradeResult sTradeResult;
    private static AlibcBasePage sLastPage;

    public static void show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                            AlibcTaokeParams taokeParams, Map<String, String> exParams,
                            AlibcTradeCallback callback) {
        sLastPage = page;
        AlibcTradeResult result = sTradeResult;
        if (result != null) {
            callback.onTradeSuccess(result);
        } else {
            callback.onFailure(NOT_PAID, "trade not paid");
        }
    }

    /** Test hook: the result the next trades succeed with; null (the start) makes them fail. */
    public static void setTradeResult(AlibcTradeResult result) {
        sTradeResult = result;
    }

    /** Test hook: the page the last show() was asked to open, or null. */
    public static AlibcBasePage getLastPage() {
        return sLastPage;
    }

    /** Test hook: unpaid again, and no page shown. */
    public static void reset() {
        sTradeResult = null;
        sLastPage = null;
    }
}
