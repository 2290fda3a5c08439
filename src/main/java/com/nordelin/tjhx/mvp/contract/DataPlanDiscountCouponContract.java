/*
 * Declares a coupon lookup by code and a coupon generation by rate. Both View callbacks receive a
 * DiscountCouponBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;

/**
 * @description: 套餐-折扣券
 */
public interface DataPlanDiscountCouponContract {

    interface Presenter extends BasePresenter {
        void getCommercialSpaceCouponDetail(String couponCode);

        /**
         * The rate is a double, and no range for it is declared here.
         */
        void generateShootDiscountCoupon(double rate);
    }

    interface View extends BaseView {
        void getCommercialSpaceCouponDetailRet(DiscountCouponBean discountCouponBean);
        void generateShootDiscountCouponRet(DiscountCouponBean discountCoupon);
    }
}
