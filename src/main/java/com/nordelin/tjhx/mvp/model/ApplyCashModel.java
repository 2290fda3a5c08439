/*
 * Groups four SealsClient requests behind the withdrawal screen: submitting an application,
 * sending an SMS code, loading the user's base info and fetching an image code. The class holds no
 * fields, so the calls share no state and this code imposes no order on them; each builds its
 * request from the caller's input plus the current token and getAESCode value.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 申请提现
 */

public class ApplyCashModel {
    /**
     * 申请提交
     *
     * @param data 参数类
     * @return CommonBean 通用返回类
     */
    public Observable<CommonBean> addApplyCash(HashMap<String, String> data) {
        // The caller's map is forwarded as the last argument without being read or checked here,
        // so its keys must already match what the service expects.
        return SealsClient.getSeals().addApplyCash("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 申请提现获取验证码
     *
     * @param data 参数类
     * @return VerificationBean 验证码类
     */
    public Observable<VerificationBean> getVerificationCode(HashMap<String, String> data) {
        // Uses the same service method, getVerificationCode, as BindBankCardModel, so both screens
        // request codes through one endpoint.
        return SealsClient.getSeals().getVerificationCode("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取用户信息
     *
     * @return UserInfoBean 用户信息类
     */
    public Observable<UserInfoBean> getUserBaseInfo() {
        // SealsApplication.TOKEN fills both the sixth argument and the final one, so the user is
        // identified by the current token twice in the same request.
        return SealsClient.getSeals().getUserBaseInfo("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                SealsApplication.TOKEN);
    }

    /**
     * Takes the mobile number as a plain String rather than a map, and applies no format or null
     * check before sending it.
     */
    public Observable<ImageCodeBean> getImageCode(String mobile) {
        // Shares the getImageCode service method with BindBankCardModel.
        return SealsClient.getSeals().getImageCode("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                mobile);
    }
}
