/*
 * Wraps the account-login requests. Password login and WeChat login go through
 * SealsClient.getSeals() with a map of form fields, the profile fetch takes no input, and
 * nordelinLogin goes through BaseClient.getNordelinApi() instead. Each SealsClient call reads
 * ToolUtils.getAESCode() and SealsApplication.TOKEN when the method is invoked, so a token changed
 * afterwards does not affect an Observable already built.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.NordelinLoginBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.WechatLoginBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class UserLoginModel {

    public Observable<UserLoginBean> setLogin(HashMap<String, String> map) {
        return SealsClient.getSeals().login("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    public Observable<WechatLoginBean> setWechatLogin(HashMap<String, String> map) {
        return SealsClient.getSeals().setWechatLogin("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    public Observable<UserInfoBean> getUserBaseInfo() {
        // SealsApplication.TOKEN fills both of the last two parameters here, and there is no map
        // of fields for this request.
        return SealsClient.getSeals().getUserBaseInfo("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, SealsApplication.TOKEN);
    }

    public Observable<BaseNordelinResponse<NordelinLoginBean>> nordelinLogin(String username, String superiorPhone) {
        // The third argument is a fixed literal, the same one UserSmsLoginModel.nordelinLogin
        // passes.
        return BaseClient.getNordelinApi().nordelinLogin(username, superiorPhone, "途景游客_TX");
    }
}
