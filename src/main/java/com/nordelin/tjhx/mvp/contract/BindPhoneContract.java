/*
 * Declares the phone-binding steps: fetching an image code for a phone, requesting a phone
 * verification code with parameters in a HashMap, binding the phone, and loading the user's base
 * info. Each step has its own View method that receives one bean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;

import java.util.HashMap;

public interface BindPhoneContract {

    interface Presenter extends BasePresenter {

        //绑定手机号
        void setBindingPhone(HashMap<String, String> params);

        //获取用户基础信息
        void getUserBaseInfo();

        //获取手机号图形验证码
        void getImageCode(String phone);

        //获取手机验证码
        void getVerificationCode(HashMap<String, String> params);
    }

    /**
     * getBindingPhone, despite its get prefix, is on the View side and receives a UserLoginBean
     * from the bind request.
     */
    interface View extends BaseView {

        //获取手机号图形验证码
        void setImageCode(ImageCodeBean imageCodeBean);

        //获取用户基础信息
        void setUserBaseInfo(UserInfoBean UserInfoBean);

        //获取手机验证码
        void setVerificationCode(VerificationBean verificationBean);

        //绑定
        void getBindingPhone(UserLoginBean userLoginBean);
    }
}
