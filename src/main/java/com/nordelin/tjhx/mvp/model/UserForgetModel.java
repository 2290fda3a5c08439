/*
 * Supports password reset: it fetches an image code for a phone, requests a verification code and
 * submits the reset. Each call goes through the Seals client with the AES code and TOKEN read at
 * call time.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class UserForgetModel {

    public Observable<CommonBean> getForgetPassword(HashMap<String, String> data) {
        return SealsClient.getSeals().getForgetPassword("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, data);
    }


    public Observable<VerificationBean> getVerificationCode(HashMap<String, String> data) {
        return SealsClient.getSeals().getVerificationCode("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, data);
    }

    /**
     * Only this call takes a single phone string. The other two take a caller-built map.
     */
    public Observable<ImageCodeBean> getImageCode(String phone) {
        return SealsClient.getSeals().getImageCode("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, phone);
    }
}
