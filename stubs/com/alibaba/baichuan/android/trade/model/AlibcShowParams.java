// Stand-in for Alibaba Baichuan: display parameters of a trade page (unused, as no page opens).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    public AlibcShowParams(OpenType openType) {
    }

    public void setBackUrl(String backUrl) {
    }
}
