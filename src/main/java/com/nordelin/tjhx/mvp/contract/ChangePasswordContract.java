/*
 * Declares one password-change request with its fields in a string HashMap, and a View setter that
 * receives the resulting CommonBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommonBean;

import java.util.HashMap;

public interface ChangePasswordContract {

    interface Presenter extends BasePresenter {

        //修改密码
        void getChangePassword(HashMap<String, String> params);
    }

    interface View extends BaseView {

        //修改密码
        void setChangePassword(CommonBean commonBean);
    }
}
