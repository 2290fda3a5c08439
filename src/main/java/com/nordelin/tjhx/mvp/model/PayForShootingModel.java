/*
 * Handles payment of a shooting order by id through the shared API client. It reads the order's
 * payment details, confirms offline payment, gets a WeChat unified order and queries that order's
 * trade state. Each method passes only the id and returns the client's Observable.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.OrderPayDetailBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

import rx.Observable;

public class PayForShootingModel {
    /**
     * 根据摄影订单的ID获取摄影订单支付详情
     */
    public Observable<BaseNordelinResponse<OrderPayDetailBean>> getOrderPayDetail(long id) {
        return BaseClient.getNordelinApi().getOrderPayDetail(id);
    }

    /**
     * 确认线下支付摄影订单
     */
    public Observable<BaseNordelinResponse> offlinePayForShooting(long id) {
        return BaseClient.getNordelinApi().offlinePayForShooting(id);
    }

    /**
     * 获取微信摄影统一支付订单
     */
    public Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> getWechatShootingUnifiedOrder(long id) {
        // Unlike OrderPaymentModel, no fixed "APP" value is sent, and the result is a
        // UnifiedOrderBeanV2.
        return BaseClient.getNordelinApi().getWechatShootingUnifiedOrder(id);
    }

    /**
     * 摄影统一支付订单查询
     */
    public Observable<BaseNordelinResponse<TradeStateBean>> shootingUnifiedOrderQuery(long id) {
        return BaseClient.getNordelinApi().shootingUnifiedOrderQuery(id);
    }
}
