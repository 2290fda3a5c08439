/*
 * Password reset over a phone number. Presenter asks for an image code, an SMS verification code
 * and the password change itself. View receives each reply through the set method of matching
 * name. The two map-based calls leave their keys to the caller.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;

import java.util.HashMap;

public interface UserForgetContract {
    interface Presenter extends BasePresenter {
        void getVerificationCode(HashMap<String, String> map);
        void getForgetPassword(HashMap<String, String> map);
        void getImageCode(String phone);
    }

    interface View extends BaseView {
        void setVerificationCode(VerificationBean result);
        void setForgetPassword(CommonBean result);
        void setImageCode(ImageCodeBean result);
    }
}
