/*
 * Wraps the SMS-login screen's requests: image code, SMS verification code, SMS login, WeChat
 * login, profile fetch, the nordelinLogin call through BaseClient.getNordelinApi(), and a
 * certification login. Most go through SealsClient.getSeals() with ToolUtils.getAESCode() and
 * SealsApplication.TOKEN read when the method runs. getVerificationCode, getImageCode,
 * setWechatLogin and getUserBaseInfo build their calls exactly as the matching methods in the
 * login and register models do.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.NordelinLoginBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.bean.callback.WechatLoginBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class UserSmsLoginModel {

    public Observable<VerificationBean> getVerificationCode(HashMap<String, String> map) {
        return SealsClient.getSeals().getVerificationCode("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    public Observable<UserLoginBean> getSmsLogin(HashMap<String, String> map) {
        return SealsClient.getSeals().getSmsLogin("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    public Observable<ImageCodeBean> getImageCode(String phone) {
        return SealsClient.getSeals().getImageCode("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, phone);
    }

    public Observable<WechatLoginBean> setWechatLogin(HashMap<String, String> map) {
        return SealsClient.getSeals().setWechatLogin("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    public Observable<UserInfoBean> getUserBaseInfo() {
        return SealsClient.getSeals().getUserBaseInfo("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, SealsApplication.TOKEN);
    }

    public Observable<BaseNordelinResponse<NordelinLoginBean>> nordelinLogin(String username, String superiorPhone) {
        // Uses the same fixed third argument as UserLoginModel.nordelinLogin; keep the two in step.
        return BaseClient.getNordelinApi().nordelinLogin(username, superiorPhone, "途景游客_TX");
    }

    /**
     * Unlike the other SealsClient calls here, this one sends only the AES code plus the caller's
     * token and inviteCode, and passes no SealsApplication.TOKEN.
     */
    public Observable<UserLoginBean> getAliyunCertification(String token, String inviteCode) {
        return SealsClient.getSeals().getAliyunCertification(ToolUtils.getAESCode(),token, inviteCode);
    }
}
