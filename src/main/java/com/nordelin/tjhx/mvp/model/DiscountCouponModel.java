/*
 * Applies a coupon code to an existing order by id through the shared BaseClient API and returns
 * an untyped response.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class DiscountCouponModel {

    public Observable<BaseNordelinResponse> useOrderDiscountCoupon(long orderId, String couponCode){
        return BaseClient.getNordelinApi().useOrderDiscountCoupon(orderId, couponCode);
    }
}
