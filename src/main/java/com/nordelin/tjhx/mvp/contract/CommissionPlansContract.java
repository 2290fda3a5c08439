/*
 * Declares a paged, searchable list of commission plans and deletion of a single plan by id.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommissionPlanBean;

import java.util.List;

public interface CommissionPlansContract {

    interface Presenter extends BasePresenter {

        //获取提成计划列表
        void getCommissionPlans(String search, int pageNo, int pageSize);

        //删除提成计划
        void deleteCommissionPlan(long commissionPlanId);
    }

    /**
     * deleteCommissionPlanRet takes no id, so the View learns only that a deletion finished.
     */
    interface View extends BaseView {

        //获取提成计划列表
        void getCommissionPlansRet(List<CommissionPlanBean> commissionPlanBeans, boolean isLastPage);

        //删除提成计划
        void deleteCommissionPlanRet();
    }
}
