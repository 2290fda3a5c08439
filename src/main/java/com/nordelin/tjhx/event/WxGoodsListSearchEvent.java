/*
 * Holds a single keyword string, supplied to the constructor.
 */
package com.nordelin.tjhx.event;

/**
 * 商品搜索事件
 */
public class WxGoodsListSearchEvent {
    public String keyword;

    public WxGoodsListSearchEvent(String keyword) {
        this.keyword = keyword;
    }
}
