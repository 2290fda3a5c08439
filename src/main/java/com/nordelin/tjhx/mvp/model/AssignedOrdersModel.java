/*
 * Gives three paged lookups of shooting orders (unassigned, unfinished and finished), each
 * filtered by customer name and forwarded unchanged to the shared API client.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ShootingOrderBean;

import rx.Observable;

public class AssignedOrdersModel{
    /**
     * The three methods share one signature, so only the method chosen decides which order state
     * is listed.
     */
    public Observable<BaseNordelinResponse<Pagelist<ShootingOrderBean>>> getUnassignedShootingOrders(String customerName, int pageNo, int pageSize) {
        return BaseClient.getNordelinApi().getUnassignedShootingOrders(customerName, pageNo, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<ShootingOrderBean>>> getUnfinishedShootingOrders(String customerName, int pageNo, int pageSize) {
        return BaseClient.getNordelinApi().getUnfinishedShootingOrders(customerName, pageNo, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<ShootingOrderBean>>> getFinishedShootingOrders(String customerName, int pageNo, int pageSize) {
        return BaseClient.getNordelinApi().getFinishedShootingOrders(customerName, pageNo, pageSize);
    }
}
