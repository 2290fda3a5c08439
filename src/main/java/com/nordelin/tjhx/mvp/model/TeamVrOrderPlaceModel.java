/*
 * Places a shooting demand on behalf of a subordinate and exchanges a discount coupon against a
 * demand. Both calls forward their arguments to the shared API in order. The commit reply carries
 * a PostSubordinateShootDemandBean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.PostSubordinateShootDemandBean;

import rx.Observable;

public class TeamVrOrderPlaceModel {

    /**
     * longitude and latitude are boxed Doubles and may be null. shootVersionId, expected area,
     * site count and discount travel as strings, so parsing and formatting are the caller's job.
     */
    public Observable<BaseNordelinResponse<PostSubordinateShootDemandBean>> commitSubordinateShootingDemand(long subordinateId, String customerName, String customerContact, String demandAddress,
                                                                                                          String demandDesc, String shootVersionId, Double longitude, Double latitude,
                                                                                                          String poiName, String adCode,
                                                                                                          String expectArea, String expectSiteNum, String expectDiscount) {
        // Thirteen arguments are passed by position and many share the String type, so a reorder
        // here or in the API still compiles but puts values in the wrong fields.
        return BaseClient.getNordelinApi().commitSubordinateShootingDemand(subordinateId, customerName, customerContact,
                demandAddress, demandDesc, shootVersionId, longitude, latitude, poiName, adCode, expectArea,
                expectSiteNum, expectDiscount);
    }


    public Observable<BaseNordelinResponse> exchangeSubordinateDiscountCoupon(long subordinateId, long demandId, String code) {
        // subordinateId and demandId are both long, so keep their order. code is forwarded as
        // typed.
        return BaseClient.getNordelinApi().exchangeSubordinateDiscountCoupon(subordinateId, demandId, code);
    }
    
}
