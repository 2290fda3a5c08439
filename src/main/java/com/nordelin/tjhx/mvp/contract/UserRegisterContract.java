/*
 * Registration around a phone number. Presenter can fetch an image code and an SMS verification
 * code, check the phone, register, read base user info and push member data. Each request is
 * reported to View through the set method of matching name. Registration returns a UserLoginBean,
 * the same type the login contracts use.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;

import java.util.HashMap;

public interface UserRegisterContract {
    interface Presenter extends BasePresenter {
        void getVerificationCode(HashMap<String, String> map);
        void getRegisterNew(HashMap<String, String> map);
        void getUserBaseInfo();
        void getMemberPush(HashMap<String, String> map);
        /**
         * Overload that takes only a phone. Both getMemberPush overloads report through the
         * single setMemberPush callback.
         */
        void getMemberPush(String phone);
        /**
         * The result comes to setVertifyPhone as a CommonBean, the same type as the member push
         * reply.
         */
        void vertifyPhone(HashMap<String, String> map);
        void getImageCode(String phone);
    }

    interface View extends BaseView {
        void setVerificationCode(VerificationBean result);
        void setRegisterNew(UserLoginBean result);
        void setUserBaseInfo(UserInfoBean result);
        void setMemberPush(CommonBean result);
        void setVertifyPhone(CommonBean result);
        void setImageCode(ImageCodeBean result);
    }
}
