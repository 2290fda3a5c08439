/*
 * Fetches WeChat user info with no argument and hands the WxUserInfoBean to View through
 * getWxUserInfoRet.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxUserInfoBean;

public interface WithdrawalAccountContract {
    interface Presenter extends BasePresenter {
        void getWxUserInfo();
    }

    interface View extends BaseView {
        void getWxUserInfoRet(WxUserInfoBean bean);
    }
}
