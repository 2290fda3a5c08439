/*
 * Sends profile updates, a nickname or a WeChat id, through the Seals client as a caller-built map
 * of string params.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class SetNicknameModel {

    public Observable<CommonBean> setNickname(HashMap<String, String> params) {
        // ToolUtils.getAESCode() and SealsApplication.TOKEN are read again on every call, so a
        // token set after login applies to the next request.
        return SealsClient.getSeals().setNickname("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<CommonBean> setWechatId(HashMap<String, String> params) {
        return SealsClient.getSeals().setWechatId("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }
}
