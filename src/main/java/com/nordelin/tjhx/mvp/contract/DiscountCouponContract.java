package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface DiscountCouponContract {

    interface Presenter extends BasePresenter {
        /**
         * couponPlatform is sent alongside the numeric id.
         */
        void useOrderDiscountCoupon(long couponId, String couponPlatform);
    }

    interface View extends BaseView {
        /**
         * No payload is returned.
         */
        void useOrderDiscountCouponRet();
    }
}
