/*
 * Declares a cumulative income request with no arguments and a statistic request for one dateTime
 * String, each with its own View callback that receives a result bean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.IncomeCumulationBean;
import com.nordelin.tjhx.bean.callback.IncomeStatisticBean;

public interface IncomesContract {

    interface Presenter extends BasePresenter {
        void getIncomeCumulation();

        void getIncomeStatistic(String dateTime);
    }

    interface View extends BaseView {

        void getIncomeCumulationRet(IncomeCumulationBean mIncomeCumulationBean);

        void getIncomeStatisticRet(IncomeStatisticBean mIncomeStatisticBean);

    }
}
