/*
 * Serves the withdrawal form: it loads the WeChat user info and submits a withdrawal either to
 * WeChat change or to a bank account, each through BaseClient.getNordelinApi() with no checks
 * here.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxUserInfoBean;

import java.util.Map;

import rx.Observable;

/**
 * 提现申请 Model
 */
public class WithdrawalApplyModel {

    /**
     * 调用微信接口获取用户微信昵称和微信头像
     *
     * @return 微信用户信息
     */
    public Observable<BaseNordelinResponse<WxUserInfoBean>> getWxUserInfo() {
        return BaseClient.getNordelinApi().getWxUserInfo();
    }

    /**
     * 提现到微信零钱账户
     *
     * @param params 请求参数
     *               name 姓名
     *               mobile 收款方微信手机号码
     *               account 提现金额
     *               totalAmount 账户余额
     * @return 提现申请结果
     */
    public Observable<BaseNordelinResponse> commitWithdrawalWx(Map<String, String> params) {
        return BaseClient.getNordelinApi().commitWithdrawalWx(params);
    }

    /**
     * Takes the same kind of String-to-String map as commitWithdrawalWx but calls the bank
     * endpoint. Which keys it needs is set by the API, not checked here.
     */
    public Observable<BaseNordelinResponse> commitWithdrawalBank(Map<String, String> params) {
        return BaseClient.getNordelinApi().commitWithdrawalBank(params);
    }
}
