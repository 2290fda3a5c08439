/*
 * Declares the requests and view callbacks for a cash application screen. Every Presenter method
 * returns void, so each result comes back through one of the View's four setters.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;

import java.util.HashMap;

public interface ApplyCashContract {
    interface Presenter extends BasePresenter {
        void getApplyCash(HashMap<String,String> params);
        /**
         * Unlike the other requests here, getImageCode takes a single String rather than a
         * parameter map.
         */
        void getImageCode(String params);
        void getVerificationCode(HashMap<String,String> params);
        void getUserBaseInfo();
    }

    interface View extends BaseView {
        void setApplyCash(CommonBean cardDetailBean);
        void setImageCode(ImageCodeBean imageCodeBean);
        void setVerificationCode(VerificationBean verificationBean);
        void setUserBaseInfo(UserInfoBean userInfoBean);
    }

}
