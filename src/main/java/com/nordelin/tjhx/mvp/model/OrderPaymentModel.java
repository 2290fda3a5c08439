/*
 * Builds payment requests through the shared API client: WeChat unified payment orders for
 * shooting and market orders, and a query of an order's payment status.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.OrderStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBean;

import rx.Observable;

public class OrderPaymentModel {

    /**
     * 获取指定第三方支付的摄影订单的统一支付订单
     */
    public Observable<BaseNordelinResponse<UnifiedOrderBean>> getWechatTargetUnifiedOrder(long id, String openid) {
        // The long id is turned into its decimal string, so id 42 is sent as "42". It goes with
        // the fixed value "APP" and the caller's openid.
        return BaseClient.getNordelinApi().getWechatTargetUnifiedOrder(String.valueOf(id), "APP", openid);
    }

    /**
     * 获取订单支付状态
     *
     * @param orderNo 订单编号
     * @return OrderStateBean 订单状态
     */
    public Observable<BaseNordelinResponse<OrderStateBean>> getOrderStatus(String orderNo) {
        return BaseClient.getNordelinApi().getOrderStatus(orderNo);
    }

    /**
     * 获取微信商城统一支付订单
     *
     * @param id 订单id
     */
    public Observable<BaseNordelinResponse<UnifiedOrderBean>> getWechatMarketUnifiedOrder(long id) {
        // Here the id stays a long, and the same fixed "APP" value is sent without an openid.
        return BaseClient.getNordelinApi().getWechatMarketUnifiedOrder(id, "APP");
    }
}
