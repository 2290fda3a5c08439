/*
 * Loads the details of an unassigned shooting order and grabs that order. Both are keyed by the
 * order id and forwarded directly to the shared API client.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.OrderDetailUnassignedBean;

import rx.Observable;

public class OrderDetailUnassignedModel {
    public Observable<BaseNordelinResponse<OrderDetailUnassignedBean>> getOrderDetailUnassigned(long id) {
        return BaseClient.getNordelinApi().getOrderDetailUnassigned(id);
    }

    public Observable<BaseNordelinResponse> grabShootingOrder(long id) {
        return BaseClient.getNordelinApi().grabShootingOrder(id);
    }
}
