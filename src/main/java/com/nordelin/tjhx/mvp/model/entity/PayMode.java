/*
 * Three int payment-mode codes numbered 0, 1 and 2.
 */
package com.nordelin.tjhx.mvp.model.entity;

/**
 * 支付方式
 */
public interface PayMode {
    int MODE_ALIPAY = 0;
    int MODE_WECHAT_PAY = 1;
    int MODE_OFFLINE_PAY = 2;
}
