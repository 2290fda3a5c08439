/*
 * Exchanges a coupon code against the given id through the shared BaseClient API and returns the
 * result as ExchangeCouponBean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ExchangeCouponBean;

import rx.Observable;

public class ExchangeCouponModel {

    public Observable<BaseNordelinResponse<ExchangeCouponBean>> exchangeCoupon(long id, String couponCode){
        return BaseClient.getNordelinApi().exchangeCoupon(id, couponCode);
    }
}
