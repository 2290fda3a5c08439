// Stand-in for Alibaba Baichuan: how a trade page is opened.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
