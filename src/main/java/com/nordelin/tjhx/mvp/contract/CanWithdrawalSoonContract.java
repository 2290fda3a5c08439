/*
 * Declares a single no-argument statistics request and the View method that receives its
 * WithdrawalStatisticBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WithdrawalStatisticBean;

public interface CanWithdrawalSoonContract {

        interface Presenter extends BasePresenter {

    //获取 即将可提现弹窗页面收益统计
    void getCanWithdrawalSoonStatistic ();
}

    interface View extends BaseView {

        //获取 即将可提现弹窗页面收益统计
        void getCanWithdrawalSoonStatisticRet (WithdrawalStatisticBean withdrawalStatisticBean);
    }
}
