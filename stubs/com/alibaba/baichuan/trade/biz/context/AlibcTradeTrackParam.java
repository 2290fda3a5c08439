// Stand-in for Alibaba Baichuan: tracking parameters of a trade call.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeTrackParam {
}
