/*
 * Wraps the SealsClient calls for inviter lookup, registration, push and basic user info, and
 * returns bare beans rather than BaseNordelinResponse. Each call passes the same leading
 * arguments. ToolUtils.getAESCode() and SealsApplication.TOKEN are read when the call is made, so
 * the next call picks up a later change to TOKEN without this model being recreated.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.RegisterInputInviteBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class RegisterInputInviteModel {

    //获取邀请人信息
    public Observable<RegisterInputInviteBean> getInviterInfo(HashMap<String, String> map) {
        return SealsClient.getSeals().getInviterInfo("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    //注册接口
    public Observable<UserLoginBean> getRegisterNew(HashMap<String, String> map) {
        return SealsClient.getSeals().setRegisterNew("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    //推送接口
    public Observable<CommonBean> getmemberPush(HashMap<String, String> map){
        return SealsClient.getSeals().memberPush("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    //获取用户基本信息
    public Observable<UserInfoBean> getUserBaseInfo() {
        // TOKEN is sent both in the shared position and as the last argument, which the other
        // calls here fill with a request map.
        return SealsClient.getSeals().getUserBaseInfo("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, SealsApplication.TOKEN);
    }
}
