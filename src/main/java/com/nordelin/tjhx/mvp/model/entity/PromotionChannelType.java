/*
 * Three string channel codes, kept as plain constants with no value checking.
 */
package com.nordelin.tjhx.mvp.model.entity;

public interface PromotionChannelType {
    /**微信小店*/
    String WEIXIN_STORE = "wx_store";
    /**线上店铺*/
    String ONLINE_SHOP = "online_shop";
    /**订单助手*/
    String ORDER_ASSISTANT = "order_assistant";
}
