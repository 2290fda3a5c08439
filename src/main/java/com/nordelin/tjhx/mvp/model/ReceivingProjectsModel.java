package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.model.entity.ReceivingProjectBean;

import rx.Observable;

public class ReceivingProjectsModel {
    /**
     * priceStart and state are boxed so null can be passed, and it goes through unchanged.
     * lockTimeStart and lockTimeEnd are not adjacent, so mind the order.
     */
    public Observable<BaseNordelinResponse<Pagelist<ReceivingProjectBean>>> getReceiveRecords(long spaceRecommendId,
                                                                                             String title, String address, String lockTimeStart, Double
                                                                                                     priceStart,
                                                                                             String lockTimeEnd, Integer state, int page, int pageSize) {
        return BaseClient.getNordelinApi().getReceiveRecords(spaceRecommendId, title, address,
                lockTimeStart, priceStart, lockTimeEnd, state, page, pageSize);
    }
}
