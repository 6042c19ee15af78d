package com.alibaba.baichuan.trade.biz.context;

/**
 * Stand-in for Alibaba Baichuan's AlibcTradeResult (com.alibaba.baichuan.trade.biz.context): a paid
 * trade, which the trade callback's type names; the stand-in's trade never makes one.
 */
public class AlibcTradeResult {
}
