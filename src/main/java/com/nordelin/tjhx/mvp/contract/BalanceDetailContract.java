/*
 * Declares one request whose query parameters travel as a string-to-string HashMap, and one View
 * setter that receives the resulting BalanceDetailBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.BalanceDetailBean;

import java.util.HashMap;

public interface BalanceDetailContract {

    interface Presenter extends BasePresenter {

        //获取余额明细
        void getBalanceDetail(HashMap<String, String> params);
    }

    interface View extends BaseView {

        //获取余额
        void setBalanceDetail(BalanceDetailBean balanceDetailBean);
    }
}
