/*
 * Declares one request that takes a long order id and a coupon code, and a View callback that
 * receives an ExchangeCouponBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ExchangeCouponBean;

/**
 * @description: 优惠券兑换
 */
public interface ExchangeCouponContract {

    interface Presenter extends BasePresenter {
        void exchangeCoupon(long orderId, String couponCode);
    }

    interface View extends BaseView {
        void exchangeCouponRet(ExchangeCouponBean couponBean);
    }
}
