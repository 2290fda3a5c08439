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
     * The response has no typed body, so callers can check only the base response fields.
     */
    public Observable<BaseNordelinResponse> deleteSecondHandDetail(long spaceId) {
        return BaseClient.getNordelinApi().deleteSecondHandDetail(spaceId);
    }

    /**
     * Arguments are forwarded in the same order. The float and int runs still compile if swapped,
     * so keep the caller's order matched. Boxed Integer arguments may be null and pass through
     * unchanged.
     */
    public Observable<BaseNordelinResponse> setSecondHandDetail(long spaceId, float newSpaceArea, float newRentPrice,
                                                              int newBedroomCount, int newLivingroomCount, int newKitchenCount,
                                                              String newSpaceAddress, String newDescription, Integer newContactIdentityType,
                                                              String newContactPhoneNumber, String newRentMode, Integer newExampleImageUrl) {
        return BaseClient.getNordelinApi().setSecondHandDetail(spaceId, newSpaceArea, newRentPrice,
                newBedroomCount, newLivingroomCount, newKitchenCount,
                newSpaceAddress, newDescription, newContactIdentityType,
                newContactPhoneNumber, newRentMode, newExampleImageUrl);
    }
}
