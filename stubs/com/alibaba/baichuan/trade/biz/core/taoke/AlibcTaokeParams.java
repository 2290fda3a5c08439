// Stand-in for Alibaba Baichuan: affiliate (taoke) parameters of a trade call (unused, as no trade
// happens).
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }
}
