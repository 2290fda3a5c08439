package com.nordelin.tjhx.event;

/**
 * 待分配订单更新通知
 */
public class UnassignedOrdersUpdateEvent {

    /**
     * Holds no fields; the event is conveyed purely by this type's arrival.
     */
    public UnassignedOrdersUpdateEvent() {
    }
}
