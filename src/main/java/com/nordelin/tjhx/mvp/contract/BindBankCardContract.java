/*
 * Defines the presenter requests and view callbacks for a bank card binding screen: card info, the
 * getAlipay submission, an image code and a verification code. Each request returns void, and its
 * answer arrives through a View setter.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CardDetailBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;

import java.util.HashMap;

public interface BindBankCardContract {
    interface Presenter extends BasePresenter {
        void getBankCardInfo();
        void getAlipay(HashMap<String,String> params);
        /**
         * getImageCode takes one String, while getAlipay and getVerificationCode take string maps.
         */
        void getImageCode(String params);
        void getVerificationCode(HashMap<String,String> params);
    }
    interface View extends BaseView {
        void setBankCardInfo(CardDetailBean cardDetailBean);
        void setAlipay(CommonBean commonBean);
        void setImageCode(ImageCodeBean imageCodeBean);
        void setVerificationCode(VerificationBean verificationBean);
    }
}
