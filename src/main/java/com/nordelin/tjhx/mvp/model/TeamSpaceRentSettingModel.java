/*
 * Reads and saves one subordinate's store area, rental price and coupon code, and asks the API to
 * generate a shooting discount coupon. Each call returns the shared API's Observable unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.SubordinateSpaceSettingBean;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;

import rx.Observable;

public class TeamSpaceRentSettingModel {

    public Observable<BaseNordelinResponse<SubordinateSpaceSettingBean>> getSubordinateSpaceSetting(long subordinateId) {
        return BaseClient.getNordelinApi().getSubordinateSpaceSetting(subordinateId);
    }

    public Observable<BaseNordelinResponse> saveSubordinateSpaceSetting(long subordinateId, String storeTotalArea, String spaceRentalPrice, String couponCode) {
        // Area, rental price and coupon code are strings, so number formatting is the caller's job.
        return BaseClient.getNordelinApi().saveSubordinateSpaceSetting(subordinateId, storeTotalArea, spaceRentalPrice, couponCode);
    }

    /**
     * discountCredit is a double sent as is. A DiscountCouponBean comes back wrapped in the base
     * response.
     */
    public Observable<BaseNordelinResponse<DiscountCouponBean>> generateShootDiscountCoupon(double discountCredit) {
        return BaseClient.getNordelinApi().generateShootDiscountCoupon(discountCredit);
    }

}
