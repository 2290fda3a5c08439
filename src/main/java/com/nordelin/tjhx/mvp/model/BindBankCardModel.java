/*
 * Backs the bank-card and Alipay binding screen with four SealsClient requests: saving an Alipay
 * binding, reading the bound card, and fetching SMS and image codes. No fields are kept, so each
 * method stands alone and any ordering between them lives in the caller.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CardDetailBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 绑定银行卡
 */

public class BindBankCardModel {
    /**
     * 设置绑定支付宝
     *
     * @param data 参数类
     * @return CommonBean 通用返回类
     */
    public Observable<CommonBean> setAlipay(HashMap<String, String> data) {
        // The binding result comes back as a generic CommonBean, so success must be judged from
        // its contents by the subscriber.
        return SealsClient.getSeals().setAlipay("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取提现银行卡信息
     *
     * @return CardDetailBean 银行卡信息类
     */
    public Observable<CardDetailBean> getBankCardInfo() {
        // Takes no arguments; the user is identified only by the token read at call time.
        return SealsClient.getSeals().getBankCardInfo("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN);
    }

    /**
     * 获取验证码
     *
     * @param data 参数类
     * @return VerificationBean 验证码类
     */
    public Observable<VerificationBean> getVerificationCode(HashMap<String, String> data) {
        // Sends through the same getVerificationCode endpoint as ApplyCashModel, passing the
        // caller's map as is.
        return SealsClient.getSeals().getVerificationCode("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * Takes the phone number directly as a String, unlike the map-based methods in this class.
     */
    public Observable<ImageCodeBean> getImageCode(String mobile) {
        // The mobile value is forwarded unchecked as the final argument.
        return SealsClient.getSeals().getImageCode("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                mobile);
    }

}
