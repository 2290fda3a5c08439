/*
 * Requests logout through the argument-free Loginout call and reports the outcome to the View as a
 * generic CommonBean through setLoginout.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommonBean;

public interface SettingContract {
    interface Presenter extends BasePresenter {
        void Loginout();
    }

    interface View extends BaseView {
        void setLoginout(CommonBean commonBean);
    }

}
