package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.PostSubordinateShootDemandBean;

public interface TeamVrOrderPlaceContract {
    interface View extends BaseView {
        /**
         * 兑换拍摄折扣券回调
         */
        void exchangeSubordinateDiscountCouponRet();

        /**
         * 下单回调
         *
         * @param result 下单结果
         */
        void commitSubordinateShootingDemandRet(PostSubordinateShootDemandBean result);
    }

    /**
     * lat and lng are boxed Double, so they may be passed as null. The order result returns as
     * PostSubordinateShootDemandBean, while the coupon exchange returns no data.
     */
    interface Presenter extends BasePresenter {
        /**
         * 兑换拍摄折扣券
         */
        void exchangeSubordinateDiscountCoupon(long userId, long couponId, String remark);

        /**
         * 下单
         */
        void commitSubordinateShootingDemand(long userId, String title, String name, String phone,
                                         String province, String quyu, Double lat, Double lng,
                                         String address, String fpic, String format, String client,
                                         String clientid);
    }
}
