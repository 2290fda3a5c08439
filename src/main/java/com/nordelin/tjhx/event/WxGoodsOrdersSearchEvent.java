/*
 * Carries one keyword string, which the constructor stores as given.
 */
package com.nordelin.tjhx.event;

/**
 * 订单搜索事件
 */
public class WxGoodsOrdersSearchEvent {
    public String keyword;

    public WxGoodsOrdersSearchEvent(String keyword) {
        this.keyword = keyword;
    }
}
