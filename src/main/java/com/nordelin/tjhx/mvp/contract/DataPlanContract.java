/*
 * Declares a Presenter with three void requests and a View with three callbacks, one for each
 * request, each taking its own result bean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.DataPlanDetailBean;
import com.nordelin.tjhx.bean.callback.DataPlanDetailBean2;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

public interface DataPlanContract {

    interface Presenter extends BasePresenter {
        void getDataPlanDetail();

        void getDataPlanDetail2();

        /**
         * The month count is an int and the price a double. Its callback receives a
         * UnifiedOrderBeanV2, the same result type that DataPlanPayContract uses for
         * dataPlanRecharge.
         */
        void dataPlanRechargeOffline(int months, double price);
    }

    interface View extends BaseView {
        void getDataPlanDetailRet(DataPlanDetailBean dataPlanDetailBean);

        void getDataPlanDetail2Ret(DataPlanDetailBean2 dataPlanDetail2Bean);

        void dataPlanRechargeOfflineRet(UnifiedOrderBeanV2 unifiedOrder);
    }
}
