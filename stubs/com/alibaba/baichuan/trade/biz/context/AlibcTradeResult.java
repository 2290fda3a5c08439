// Stand-in for Alibaba Baichuan: result of a completed trade (never produced here).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
