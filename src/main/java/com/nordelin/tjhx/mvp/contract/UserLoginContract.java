/*
 * Login either by a map of credentials or by WeChat parameters. Each is reported to View with its
 * own bean type.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.WechatLoginBean;

import java.util.HashMap;

public interface UserLoginContract {
    interface Presenter extends BasePresenter {
        void getLogin(HashMap<String, String> map);
        void getWechatLogin(HashMap<String, String> map);
        /**
         * Takes no argument, so whose info is read is decided inside the presenter, not by the
         * caller. The result arrives as a UserInfoBean.
         */
        void getUserBaseInfo();
    }

    interface View extends BaseView {
        void setLogin(UserLoginBean result);
        void setWechatLogin(WechatLoginBean result);
        void setUserBaseInfo(UserInfoBean result);
    }
}
