/*
 * Fetches one page of receive records for a uid, filtered by keyword, time range, price bounds and
 * state, through the shared BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.model.entity.ReceivingProjectBean;

import rx.Observable;

public class ReceivingProjectsModel {
    /**
     * minPrice and state are boxed so null can be passed, and it goes through unchanged.
     */
    public Observable<BaseNordelinResponse<Pagelist<ReceivingProjectBean>>> getReceiveRecords(long uid,
                                                                                             String keyword, String startTime, String endTime, Double
                                                                                                     minPrice,
                                                                                             String maxPrice, Integer state, int page, int pageSize) {
        // Each argument is forwarded in declaration order; startTime, endTime and maxPrice are
        // Strings sent exactly as given, so the caller must match the format the API expects.
        return BaseClient.getNordelinApi().getReceiveRecords(uid, keyword, startTime,
                endTime, minPrice, maxPrice, state, page, pageSize);
    }
}
