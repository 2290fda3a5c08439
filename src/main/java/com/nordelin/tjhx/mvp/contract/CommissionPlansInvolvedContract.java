/*
 * Declares a paged search over the commission plans the user is involved in, delivered as pages of
 * CommissionPlanInvolvedBean with a last-page flag.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommissionPlanInvolvedBean;

import java.util.List;

public interface CommissionPlansInvolvedContract {

    interface Presenter extends BasePresenter {

        //获取参与的提成计划列表
        void getCommissionPlansInvolved(String search, int pageNo, int pageSize);
    }

    interface View extends BaseView {

        //获取参与的提成计划列表
        void getCommissionPlansInvolvedRet(List<CommissionPlanInvolvedBean> commissionPlanInvolvedBeans, boolean isLastPage);
    }
}
