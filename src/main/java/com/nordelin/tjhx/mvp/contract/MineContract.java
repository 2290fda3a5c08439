/*
 * Personal module contract with two independent requests, the user's base info and the IsAppyCash
 * status, each delivered to its own view setter as a bean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.IsAppyCashBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;

/**
 * 个人模块
 */

public interface MineContract {

    interface Presenter extends BasePresenter {

        void getUserBaseInfo();

        void getIsAppyCash();
    }

    interface View extends BaseView {

        void setUserBaseInfo(UserInfoBean bean);

        void setIsAppyCash(IsAppyCashBean bean);
    }
}
