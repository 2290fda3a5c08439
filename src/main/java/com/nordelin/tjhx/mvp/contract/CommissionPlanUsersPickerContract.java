/*
 * Declares a paged keyword search for users selectable in a commission plan, with the View
 * receiving each page of PlanUserBean and a last-page flag.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.PlanUserBean;

import java.util.List;

public interface CommissionPlanUsersPickerContract {

    interface Presenter extends BasePresenter {

        //获取可选用户
        void getCommissionPlanUsers(String keyword, int pageNo, int pageSize);
    }

    interface View extends BaseView {

        //获取可选用户
        void getCommissionPlanUsersRet(List<PlanUserBean> planUserBeans, boolean isLastPage);
    }
}
