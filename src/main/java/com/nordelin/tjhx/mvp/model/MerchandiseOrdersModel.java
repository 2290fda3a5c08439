package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

/**
 * Order lists for buyer and merchant. Both take the same filters and paging, so keep their
 * signatures in step.
 */
public class MerchandiseOrdersModel {

    /**
     * 商品订单列表
     * @param keyword
     * @param orderStates
     * @param startTime
     * @param endTime
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>> getMerchandiseOrders(String keyword, String orderStates,
                                                                              String startTime, String endTime,
                                                                              int pageIndex, int pageSize) {
        // State, start time and end time are plain strings passed unchanged; their accepted values
        // are set by the API.
        return BaseClient.getNordelinApi().getMerchandiseOrders(keyword, orderStates, startTime, endTime, pageIndex, pageSize);
    }


    /**
     * 获取商家商品订单列表
     * @param keyword
     * @param orderStates
     * @param startTime
     * @param endTime
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>> getMerchantMerchandiseOrders(String keyword, String orderStates,
                                                                                                       String startTime, String endTime,
                                                                                                       int pageIndex, int pageSize) {
        return BaseClient.getNordelinApi().getMerchantMerchandiseOrders(keyword, orderStates, startTime, endTime, pageIndex, pageSize);
    }
}
