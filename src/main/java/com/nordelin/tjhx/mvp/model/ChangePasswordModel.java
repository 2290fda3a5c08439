/*
 * Sends the password params through the Seals client together with ToolUtils.getAESCode() and
 * SealsApplication.TOKEN, and returns a CommonBean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class ChangePasswordModel {
    //设置密码
    public Observable<CommonBean> setChangePassword(HashMap<String, String> params){
        return SealsClient.getSeals().setChangePassword("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }
}
