/*
 * Wraps the registration flow's requests to SealsClient.getSeals(): fetching an image code and a
 * verification code, checking a phone code, registering, the member-push call and the profile
 * fetch. Every method builds its request the same way, with ToolUtils.getAESCode() and
 * SealsApplication.TOKEN read at the moment the method runs. Each returns the Observable unchanged
 * for the caller to subscribe to.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class UserRegisterModel {

    public Observable<UserLoginBean> setRegisterNew(HashMap<String, String> map) {
        return SealsClient.getSeals().setRegisterNew("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    public Observable<VerificationBean> getVerificationCode(HashMap<String, String> map) {
        return SealsClient.getSeals().getVerificationCode("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    /**
     * Overloaded with the map version below. A String argument picks this one, and a bare null
     * literal without a cast would not compile because it matches both overloads.
     */
    public Observable<CommonBean> getmemberPush(String phone) {
        return SealsClient.getSeals().memberPush("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, phone);
    }

    public Observable<ImageCodeBean> getImageCode(String phone) {
        return SealsClient.getSeals().getImageCode("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, phone);
    }

    public Observable<CommonBean> vertifyPhone(HashMap<String, String> map) {
        return SealsClient.getSeals().verificationPhoneCode("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    public Observable<CommonBean> getmemberPush(HashMap<String, String> map) {
        return SealsClient.getSeals().memberPush("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    public Observable<UserInfoBean> getUserBaseInfo() {
        return SealsClient.getSeals().getUserBaseInfo("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, SealsApplication.TOKEN);
    }
}
