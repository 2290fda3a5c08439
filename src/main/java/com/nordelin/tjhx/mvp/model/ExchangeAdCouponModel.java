/*
 * Redeems an ad coupon code through the shared BaseClient API; the response has no payload type.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class ExchangeAdCouponModel {

    public Observable<BaseNordelinResponse> exchangeAdCoupon(String couponCode){
        return BaseClient.getNordelinApi().exchangeAdCoupon(couponCode);
    }
}
