/*
 * String codes for a goods order's state, from unpaid and cancelled through paid, sent, received
 * and picked, to refund applying, success and failure.
 */
package com.nordelin.tjhx.mvp.model.entity;

public interface MerchandiseOrderState {

    /**
     * 未付款
     */
    String UNPAID = "notpay";
    /**
     * 已取消
     */
    String CANCELLED = "cancelled";
    /**
     * 已付款订单（待发货）
     */
    String PAID = "paid";
    /**
     * 已发货
     */
    String SENT = "sent";

    /**
     * 已收货
     */
    String RECEIVED = "recv";

    /**
     * 申请退货
     */
    String REFUND_APPLYING = "refund_applying";

    /**
     * 退货成功
     */
    String REFUND_SUCCESS = "refund_success";

    /**
     * 退货失败
     */
    String REFUND_FAIL = "refund_fail";

    /**
     * 已取件
     */
    String PICKED = "picked";

}
