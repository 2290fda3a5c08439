/*
 * Fetches withdrawal statistics with no argument. View receives them as a WithdrawalStatisticBean
 * in getWithdrawalStatisticRet.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WithdrawalStatisticBean;

public interface WithdrawalContract {
    interface Presenter extends BasePresenter {
        void getWithdrawalStatistic();
    }

    interface View extends BaseView {
        void getWithdrawalStatisticRet(WithdrawalStatisticBean bean);
    }
}
