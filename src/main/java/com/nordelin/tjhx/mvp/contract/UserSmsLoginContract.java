/*
 * Phone login. Presenter fetches an image code and an SMS verification code, then logs in by SMS,
 * by WeChat or by token, and can read base user info. Each request has one View setter of matching
 * name. SMS and token login both report a UserLoginBean, while WeChat login has its own
 * WechatLoginBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.bean.callback.WechatLoginBean;

import java.util.HashMap;

public interface UserSmsLoginContract {
    interface Presenter extends BasePresenter {
        void getVerificationCode(HashMap<String, String> map);
        void getSmsLogin(HashMap<String, String> map);
        void getWechatLogin(HashMap<String, String> map);
        /**
         * Takes token and inviteCode instead of a map. The result comes back in setShanyanLogin as a
         * UserLoginBean, the same type SMS login returns.
         */
        void getShanyanLogin(String token, String inviteCode);
        /**
         * Takes no argument. View gets a UserInfoBean in setUserBaseInfo.
         */
        void getUserBaseInfo();
        void getImageCode(String phone);
    }

    interface View extends BaseView {
        void setVerificationCode(VerificationBean result);
        void setSmsLogin(UserLoginBean result);
        void setWechatLogin(WechatLoginBean result);
        void setShanyanLogin(UserLoginBean result);
        void setUserBaseInfo(UserInfoBean result);
        void setImageCode(ImageCodeBean result);
    }
}
