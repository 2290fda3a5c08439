/*
 * Wraps one order id as a long that reads 0 until setOrderId is called.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class PayOrder {
    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
