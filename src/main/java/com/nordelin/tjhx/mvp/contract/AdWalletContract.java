/*
 * Reads the ad balance with no arguments and returns it to the view as an AdBalanceBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AdBalanceBean;

public interface AdWalletContract {
    interface Presenter extends BasePresenter {
        void getAdBalance();
    }

    interface View extends BaseView {
        void getAdBalanceRet(AdBalanceBean adBalanceBean);
    }
}
