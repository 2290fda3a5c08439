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
     * @param userUid
     * @param orderState
     * @param orderDateSort
     * @param keyword
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>> getMerchandiseOrders(String userUid, String orderState,
                                                                              String orderDateSort, String keyword,
                                                                              int pageIndex, int pageSize) {
        // State, date sort and keyword are plain strings passed unchanged; their accepted values
        // are set by the API.
        return BaseClient.getNordelinApi().getMerchandiseOrders(userUid, orderState, orderDateSort, keyword, pageIndex, pageSize);
    }


    /**
     * 获取商家商品订单列表
     * @param userUid
     * @param orderState
     * @param orderDateSort
     * @param keyword
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BaseNordelinResponse<Pagelist<MerchandiseOrderBean>>> getMerchantMerchandiseOrders(String userUid, String orderState,
                                                                                                       String orderDateSort, String keyword,
                                                                                                       int pageIndex, int pageSize) {
        return BaseClient.getNordelinApi().getMerchantMerchandiseOrders(userUid, orderState, orderDateSort, keyword, pageIndex, pageSize);
    }
}
