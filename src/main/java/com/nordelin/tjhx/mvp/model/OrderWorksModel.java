/*
 * Lists the works that can be added to an order and the works already added to it, adds works to
 * an order, and lists an order's works by keyword. Each call is forwarded to the shared API
 * client.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.OrderWorkBean;

import java.util.List;

import rx.Observable;

public class OrderWorksModel {
    public Observable<BaseNordelinResponse<List<OrderWorkBean>>> getOrderAvailableWorks(long id) {
        return BaseClient.getNordelinApi().getOrderAvailableWorks(id);
    }

    public Observable<BaseNordelinResponse<List<OrderWorkBean>>> getOrderAddedWorks(long orderId, String keywords) {
        return BaseClient.getNordelinApi().getOrderAddedWorks(orderId, keywords);
    }

    /**
     * works is a single string sent as given; this method neither splits nor checks it.
     */
    public Observable<BaseNordelinResponse> addOrderWorks(long orderId, String works) {
        return BaseClient.getNordelinApi().addOrderWorks(orderId, works);
    }

    /**
     * keyword goes through unchanged.
     */
    public Observable<BaseNordelinResponse<List<OrderWorkBean>>> getOrderWorks(long orderId, String keyword) {
        return BaseClient.getNordelinApi().getOrderWorks(orderId, keyword);
    }
}
