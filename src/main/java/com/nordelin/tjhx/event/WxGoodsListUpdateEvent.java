/*
 * Stores an int status, autoboxed into an Integer field, so the field is non-null right after
 * construction.
 */
package com.nordelin.tjhx.event;

/**
 * 商品更新通知
 */
public class WxGoodsListUpdateEvent {
    public Integer status;

    public WxGoodsListUpdateEvent(int status) {
        this.status = status;
    }
}
