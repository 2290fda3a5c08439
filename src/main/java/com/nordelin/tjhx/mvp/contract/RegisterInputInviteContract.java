/*
 * Backs a registration step that takes an inviter: the presenter looks up inviter info, registers,
 * calls getMemberPush and loads the user's base info. Each of these takes a string HashMap except
 * getUserBaseInfo, which takes none; registration gives the view a UserLoginBean and the push a
 * CommonBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.RegisterInputInviteBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;

import java.util.HashMap;

public interface RegisterInputInviteContract {
    interface Presenter extends BasePresenter {
        void getInviterInfo(HashMap<String, String> params);

        void getRegisterNew(HashMap<String, String> params);

        void getMemberPush(HashMap<String, String> params);

        void getUserBaseInfo();
    }

    interface View extends BaseView {
        void setInviterInfo(RegisterInputInviteBean inviterInfo);

        void setRegisterNew(UserLoginBean userLoginBean);

        void setMemberPush(CommonBean commonBean);

        void setUserBaseInfo(UserInfoBean userInfoBean);
    }
}
