package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.OrderDetailReleasedBean;

import rx.Observable;
import rx.Single;

public class OrderDetailReleasedModel {

    public Observable<BaseNordelinResponse<OrderDetailReleasedBean>> getOrderDetailReleased(long id) {
        return BaseClient.getNordelinApi().getOrderDetailReleased(id);
    }

    /**
     * One call covers both cancel and reject; action is sent unchanged.
     */
    public Observable<BaseNordelinResponse> cancelOrRejectShootingOrder(long id, String action) {
        return BaseClient.getNordelinApi().cancelOrRejectShootingOrder(id, action);
    }

    /**
     * Returns a Single, not an Observable, and takes the id as a String, unlike the long ids
     * elsewhere in this class.
     */
    public Single<BaseNordelinResponse> reorderShootingDemand(String id) {
        return BaseClient.getNordelinApi().reorderShootingDemand(id);
    }

    /**
     * 用户评价摄影订单
     *
     * @param id      订单id
     * @param star    评分
     * @param content 内容
     * @return BaseNordelinResponse
     */
    public Observable<BaseNordelinResponse> evaluateShootingOrder(long id, int star, String content) {
        return BaseClient.getNordelinApi().evaluateShootingOrder(id, star, content);
    }
}
