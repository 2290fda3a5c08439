/*
 * Handles commercial space coupons and shoot discount coupons: it looks up a coupon's details by
 * code, exchanges a code, and generates a new coupon from a rate, each forwarded unchanged to the
 * shared BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;

import rx.Observable;

public class DataPlanDiscountCouponModel {

    public Observable<BaseNordelinResponse<DiscountCouponBean>> getCommercialSpaceCouponDetail(String code) {
        return BaseClient.getNordelinApi().getCommercialSpaceCouponDetail(code);
    }

    public Observable<BaseNordelinResponse> exchangeCommercialSpaceCoupon(String couponCode) {
        return BaseClient.getNordelinApi().exchangeCommercialSpaceCoupon(couponCode);
    }

    /**
     * rate is sent as given; no range is enforced here.
     */
    public Observable<BaseNordelinResponse<DiscountCouponBean>> generateShootDiscountCoupon(double rate){
        return BaseClient.getNordelinApi().generateShootDiscountCoupon(rate);
    }
}
