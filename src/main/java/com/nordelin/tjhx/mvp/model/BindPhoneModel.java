/*
 * Holds the phone-binding flow's server calls. Four go through the Seals client: bind phone, SMS
 * code, image code and user info. Each sends ToolUtils.getAESCode() and SealsApplication.TOKEN
 * with the caller's data and returns a raw bean. The login call instead goes through BaseClient's
 * API and returns a BaseNordelinResponse wrapper. The image code is fetched for a phone number,
 * which the SMS code request then uses.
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
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class BindPhoneModel {
    public Observable<UserLoginBean> setBindingPhone(HashMap<String, String> params){
        // The params are sent unchanged, and the reply is parsed as a UserLoginBean rather than a
        // plain status bean.
        return SealsClient.getSeals().setBindingPhone("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    //获取短信验证码
    public Observable<VerificationBean> getVerificationCode(HashMap<String, String> params){
        return SealsClient.getSeals().getVerificationCode("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }
    //获取图形验证码用于短信验证码接收
    public Observable<ImageCodeBean> getImageCode(String str_phone){
        return SealsClient.getSeals().getImageCode("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, str_phone);
    }
    //获取用户信息
    public Observable<UserInfoBean> getUserBaseInfo(){
        // TOKEN is sent twice: once in the slot that every Seals call fills, and again as this
        // lookup's own argument.
        return SealsClient.getSeals().getUserBaseInfo("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, SealsApplication.TOKEN);
    }
    //alpcer登录
    public Observable<BaseNordelinResponse<NordelinLoginBean>> nordelinLogin(String account, String superiorPhone) {
        // Every login sends the same fixed third argument; only account and superiorPhone come from the
        // caller.
        return BaseClient.getNordelinApi().nordelinLogin(account, superiorPhone, "途景游客_TX");
    }
}
