package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.SecondHandDetailBean;

public interface SecondHandHouseContract {
    interface View extends BaseView {
        /**
         * 设置默认二手房详情信息回调
         */

        void setSecondHandDetailRet();
        /**
         * 获取二手房详情信息回调
         *
         * @param detail null表示当前没有二手房信息
         */
        void getSecondHandDetailRet(SecondHandDetailBean detail);

        /**
         * 删除默认二手房详情回调
         */
        void deleteSecondHandDetailRet();
    }

    /**
     * Records are keyed by worksUid. floor and propertyAge are boxed Integer, unlike the other int counts,
     * so they may be passed as null. setSecondHandDetail serves both add and edit.
     */
    interface Presenter extends BasePresenter {
        /**
         * 设置默认二手房详情信息（使用此接口即编辑也是新增默认二手房）
         */
        void setSecondHandDetail(long worksUid, float totalPrice, float area, int roomNum, int hallNum, int bathroomNum,
            String orientation, String renovation, Integer floor, String propertyRight, String propertyType, Integer propertyAge);

        /**
         * 获取二手房详情信息
         */
        void getSecondHandDetail(long worksUid);

        /**
         * 删除默认二手房详情
         */
        void deleteSecondHandDetail(long worksUid);

    }
}
