/*
 * Presenter reads WeChat user info and submits a withdrawal either to a bank or to WeChat, each
 * from a string map of parameters. The two submit callbacks carry no data and only mark
 * completion.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxUserInfoBean;

import java.util.Map;

public interface WithdrawalApplyContract {
    interface Presenter extends BasePresenter {
        void getWxUserInfo();

        void commitWithdrawalBank(Map<String, String> param_map);

        void commitWithdrawalWx(Map<String, String> param_map);
    }

    interface View extends BaseView {
        void getWxUserInfoRet(WxUserInfoBean bean);

        void commitWithdrawalBankRet();

        void commitWithdrawalWxRet();
    }
}
