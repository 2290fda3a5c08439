/*
 * Submits a shooting demand built from four Strings (customer name, contact, address and
 * description); the view's callback carries no data, so no result reaches the view.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface ReleaseHouseShootingDemandContract {
    interface Presenter extends BasePresenter {
        //   户型详情-- 提交户型拍摄需求
        void commitHouseShootingDemand(String customerName, String customerContact, String demandAddress, String demandDesc);
    }

    interface View extends BaseView {
        //   户型详情-- 提交户型拍摄需求
        void commitHouseShootingDemandRet();
    }
}
