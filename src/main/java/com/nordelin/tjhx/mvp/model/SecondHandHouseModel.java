/*
 * Wraps the remote API's second-hand listing calls for one space: reading, deleting and saving its
 * detail, each keyed by spaceId. Each method fetches the shared API from BaseClient when it is
 * called and returns that Observable as is. No scheduling, retry or error mapping is added here.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.SecondHandDetailBean;

import rx.Observable;

/**
 * @Description 二手房源model
 */
public class SecondHandHouseModel {

    /**
     * The detail comes back wrapped in BaseNordelinResponse; this model passes the reply on
     * unchanged.
     */
    public Observable<BaseNordelinResponse<SecondHandDetailBean>> getSecondHandDetail(long spaceId) {
        return BaseClient.getNordelinApi().getSecondHandDetail(spaceId);
    }

    /**
     * Delete returns the bare BaseNordelinResponse with no payload type, so callers can only check
     * the response itself.
     */
    public Observable<BaseNordelinResponse> deleteSecondHandDetail(long spaceId) {
        return BaseClient.getNordelinApi().deleteSecondHandDetail(spaceId);
    }

    /**
     * floor and propertyAge are boxed Integers, so null passes through unchanged. The other
     * numbers are primitives and always carry a value.
     */
    public Observable<BaseNordelinResponse> setSecondHandDetail(long spaceId, float totalPrice, float area,
                                                              int roomNum, int hallNum, int bathroomNum,
                                                              String orientation, String renovation, Integer floor,
                                                              String propertyRight, String propertyType, Integer propertyAge) {
        return BaseClient.getNordelinApi().setSecondHandDetail(spaceId, totalPrice, area,
                roomNum, hallNum, bathroomNum,
                orientation, renovation, floor,
                propertyRight, propertyType, propertyAge);
    }
}
