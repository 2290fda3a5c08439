/*
 * Lists ad orders page by page, starts payment for an existing order, and queries an order's trade
 * state, each by forwarding to the shared API client unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.AdOrderBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

import rx.Observable;

public class AdOrdersModel{
    public Observable<BaseNordelinResponse<Pagelist<AdOrderBean>>> getAdOrders(String keyword, int pageNo, int pageSize){
        return BaseClient.getNordelinApi().getAdOrders(keyword, pageNo, pageSize);
    }

    /**
     * Takes only orderId, so the order must already exist, unlike
     * AdMarketDetailModel.createAndPayForAdOrder.
     */
    public Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> payForAdOrder(long orderId){
        return BaseClient.getNordelinApi().payForAdOrder(orderId);
    }

    /**
     * Calls the same endpoint as AdMarketDetailModel.adUnifiedOrderQuery.
     */
    public Observable<BaseNordelinResponse<TradeStateBean>> adUnifiedOrderQuery(long orderId) {
        return BaseClient.getNordelinApi().adUnifiedOrderQuery(orderId);
    }
}
