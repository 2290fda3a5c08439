/*
 * Requests estimated commission details with a string map. The answer reaches the View as an
 * EstimateCommissionDetailBean through setSuperMemberCondition, the View's only declared method.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.EstimateCommissionDetailBean;

import java.util.HashMap;

public interface TodayProfitContract {
    interface Presenter extends BasePresenter {
        void getEstimateCommissionDetail(HashMap<String,String > params);
    }

    interface View extends BaseView {
        void setSuperMemberCondition(EstimateCommissionDetailBean estimateCommissionDetailBean);
    }

}
