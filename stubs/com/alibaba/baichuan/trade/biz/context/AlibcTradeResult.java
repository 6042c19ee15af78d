package com.alibaba.baichuan.trade.biz.context;

/**
 * Stand-in for Alibaba Baichuan's AlibcTradeResult (com.alibaba.baichuan.trade.biz.context): a paid
 * trade. Only a test makes one (AlibcTrade.setTradeResult).
 */
public class AlibcTradeResult {
}
