package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.SubordinateSpaceSettingBean;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;

public interface TeamSpaceRentSettingContract {
    interface View extends BaseView {
        /**
         * 获取下级用户当前空间租赁设置信息回调
         *
         * @param setting 下级用户当前空间租赁设置信息
         */
        void getSubordinateSpaceSettingRet(SubordinateSpaceSettingBean setting);

        /**
         * Reports that saveSubordinateSpaceSetting finished; carries no data.
         */
        void saveSubordinateSpaceSettingRet();

        /**
         * 生成VR拍摄折扣券回调
         */
        void generateShootDiscountCouponRet(DiscountCouponBean coupon);
    }

    /**
     * storeTotalArea and spaceRentalPrice are sent as strings. generateShootDiscountCoupon takes rate as a
     * double and returns the created coupon through generateShootDiscountCouponRet.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取下级用户当前空间租赁设置信息
         */
        void getSubordinateSpaceSetting(long userId);

        /**
         * 保存下级用户空间租赁设置信息
         *
         * @param subordinateId 下级用户id
         * @param storeTotalArea   门店总面积
         * @param spaceRentalPrice 空间租金
         * @param couponCode       折扣券码
         */
        void saveSubordinateSpaceSetting(long subordinateId, String storeTotalArea, String spaceRentalPrice,
                                         String couponCode);

        /**
         * 生成VR拍摄折扣券
         */
        void generateShootDiscountCoupon(double rate);
    }
}
