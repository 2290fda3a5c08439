/*
 * Declares one coupon code exchange request and a View callback that carries no data.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface ExchangeAdCouponContract {

    interface Presenter extends BasePresenter {
        void exchangeAdCoupon(String couponCode);
    }


    interface View extends BaseView {
        void exchangeAdCouponRet();
    }
}
