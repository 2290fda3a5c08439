/*
 * Carries no data; a receiver can react only to the arrival of an instance of this type.
 */
package com.nordelin.tjhx.event;

/**
 * 已分配订单更新通知
 */
public class AssignedOrdersUpdateEvent {

    public AssignedOrdersUpdateEvent() {
    }
}
