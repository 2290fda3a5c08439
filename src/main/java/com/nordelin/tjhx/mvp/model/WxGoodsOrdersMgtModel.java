/*
 * Wraps order-management requests for store goods, returning each API Observable unsubscribed.
 * Methods with an isBoss flag call the ForBoss endpoint when it is true; writeOffSku has no flag
 * and always calls one endpoint.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxGoodsOrderBean;

import java.util.List;

import rx.Observable;

public class WxGoodsOrdersMgtModel {

    /**
     * status, startTime and endTime go through as strings in that order, with no parsing or range
     * check here.
     */
    public Observable<BaseNordelinResponse<List<WxGoodsOrderBean>>> getWxGoodsOrders(String status, String startTime, String endTime, boolean isBoss){
        return isBoss ? BaseClient.getNordelinApi().getWxGoodsOrdersForBoss(status, startTime, endTime)
                :BaseClient.getNordelinApi().getWxGoodsOrders(status, startTime, endTime);
    }

    /**
     * 核销SKU
     */
    public Observable<BaseNordelinResponse> writeOffSku(long orderId, long productId, long skuId, String offCode) {
        // With no isBoss flag, boss and ordinary callers both reach this one endpoint with the
        // order, product and SKU ids and offCode.
        return BaseClient.getNordelinApi().writeOffSku(orderId, productId, skuId, offCode);
    }
    public Observable<BaseNordelinResponse> selfDeliveryWxGoods(long orderId, long productId, long skuId, boolean isBoss) {
        return isBoss ? BaseClient.getNordelinApi().selfDeliveryWxGoodsForBoss(orderId, productId, skuId)
                :BaseClient.getNordelinApi().selfDeliveryWxGoods(orderId, productId, skuId);
    }

    public Observable<BaseNordelinResponse> remarkWxGoods(long orderId, long productId, long skuId, String notes, boolean isBoss) {
        return isBoss ? BaseClient.getNordelinApi().remarkWxGoodsForBoss(orderId, productId, skuId, notes)
                :BaseClient.getNordelinApi().remarkWxGoods(orderId, productId, skuId, notes);
    }
}
