/*
 * Declares one request that applies a coupon code to an order identified by a long id, and a View
 * callback that carries no data.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface DiscountCouponContract {

    interface Presenter extends BasePresenter {
        /**
         * couponCode is sent alongside the numeric id.
         */
        void useOrderDiscountCoupon(long orderId, String couponCode);
    }

    interface View extends BaseView {
        void useOrderDiscountCouponRet();
    }
}
