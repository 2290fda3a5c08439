/*
 * Loads an assigned shooting order's details, marks the adding of works to it as complete, and
 * cancels it. Each call is keyed by the order id and goes through the shared API client.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.OrderDetailAssignedBean;

import rx.Observable;

public class OrderDetailAssignedModel {
    public Observable<BaseNordelinResponse<OrderDetailAssignedBean>> getOrderDetailAssigned(long id) {
        return BaseClient.getNordelinApi().getOrderDetailAssigned(id);
    }

    /**
     * Only the order id is sent, and no list of works is passed with it.
     */
    public Observable<BaseNordelinResponse> completeAddOrderWorks(long id) {
        return BaseClient.getNordelinApi().completeAddOrderWorks(id);
    }

    /**
     * action is sent as given, with no check here for null or empty.
     */
    public Observable<BaseNordelinResponse> cancelAssignedShootingOrder(long id, String action) {
        return BaseClient.getNordelinApi().cancelAssignedShootingOrder(id, action);
    }
}
