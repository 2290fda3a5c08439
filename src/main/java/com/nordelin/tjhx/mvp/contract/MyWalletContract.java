/*
 * Declares the wallet MVP pair: the Presenter requests balance and withdrawal figures for a user
 * id, and the View receives both in one WalletBalanceBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WalletBalanceBean;

public interface MyWalletContract {
    interface Presenter extends BasePresenter {
        /**
         * 获取钱包余额以及提现数额
         * @param userId 用户id
         */
        void getWalletBalance(long userId);
    }

    interface View extends BaseView {
        void getWalletBalanceRet(WalletBalanceBean walletBalanceBean);
    }
}
