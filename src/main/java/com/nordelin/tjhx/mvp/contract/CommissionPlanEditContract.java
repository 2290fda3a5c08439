/*
 * Declares creating and editing a commission plan; editing adds the plan id, and both pass product
 * and user selections as single strings plus a double rate.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface CommissionPlanEditContract {

    interface Presenter extends BasePresenter {

        //新建提成计划
        void newCommissionPlan(String planName, double commissionRate,
                               String bizType, String productIds, String userUids);

        //编辑提成计划
        void editCommissionPlan(long commissionPlanId, String planName, double commissionRate,
                               String bizType, String productIds, String userUids);
    }

    /**
     * Both callbacks carry no data.
     */
    interface View extends BaseView {

        //新建提成计划
        void newCommissionPlanRet();

        //编辑提成计划
        void editCommissionPlanRet();
    }


}
