package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.RentingDetailBean;

public interface RentingHouseContract {
    interface View extends BaseView {
        /**
         * 设置默认租房详情信息回调
         */
        void setRentingDetailRet();

        /**
         * 获取租房详情信息回调
         *
         * @param detail null表示当前没有租房信息
         */
        void getRentingDetailRet(RentingDetailBean detail);

        /**
         * 删除默认租房详情回调
         */
        void deleteRentingDetailRet();
    }

    /**
     * setRentingDetail both creates and edits, so there is no separate add call; get, set and
     * delete are all keyed by worksUid.
     */
    interface Presenter extends BasePresenter {
        /**
         * 设置默认租房详情信息（使用此接口即编辑也是新增默认租房）
         */
        void setRentingDetail(long worksUid, float rentalPrice, float area, String rentalMode, int roomNum,
                              int hallNum, int bathroomNum, String orientation, String renovation);

        /**
         * 获取租房详情信息
         */
        void getRentingDetail(long worksUid);

        /**
         * 删除默认租房详情
         */
        void deleteRentingDetail(long worksUid);

    }
}
