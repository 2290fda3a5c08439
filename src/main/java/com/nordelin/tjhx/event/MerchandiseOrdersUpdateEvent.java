/*
 * Carries no payload; only the arrival of an instance of this type carries meaning.
 */
package com.nordelin.tjhx.event;

/**
 * 代货订单更新事件
 */
public class MerchandiseOrdersUpdateEvent {

    public MerchandiseOrdersUpdateEvent() {
    }
}
