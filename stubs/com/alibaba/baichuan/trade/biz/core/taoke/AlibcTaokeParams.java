package com.alibaba.baichuan.trade.biz.core.taoke;

/**
 * Stand-in for Alibaba Baichuan's AlibcTaokeParams (com.alibaba.baichuan.trade.biz.core.taoke):
 * the affiliate ids of a trade.
 */
public class AlibcTaokeParams {

    private final String mPid;
    private final String mUnionId;
    private final String mSubPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        mPid = pid;
        mUnionId = unionId;
        mSubPid = subPid;
    }
}
