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
     * longitude and latitude are boxed Double, so they may be passed as null. The order result returns as
     * PostSubordinateShootDemandBean, while the coupon exchange returns no data.
     */
    interface Presenter extends BasePresenter {
        /**
         * 兑换拍摄折扣券
         */
        void exchangeSubordinateDiscountCoupon(long userId, long demandId, String code);

        /**
         * 下单
         */
        void commitSubordinateShootingDemand(long userId, String customerName, String customerContact, String demandAddress,
                                         String demandDesc, String shootVersionId, Double longitude, Double latitude,
                                         String poiName, String adCode, String expectArea, String expectSiteNum,
                                         String expectDiscount);
    }
}
