/*
 * No payload at all; receivers respond only to an instance's arrival.
 */
package com.nordelin.tjhx.event;

/**
 * 订单更新事件
 */
public class WxGoodsOrdersUpdateEvent {

    public WxGoodsOrdersUpdateEvent() {
    }
}
