/*
 * Gives the add-withdrawal-account screen a single no-argument call, getWxUserInfo, forwarded
 * unchanged to BaseClient.getNordelinApi(). The same call appears in WithdrawalApplyModel.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxUserInfoBean;

import rx.Observable;

/**
 * 新增提现账户 Model
 */
public class WithdrawalAccountModel {

    /**
     * 调用微信接口获取用户微信昵称和微信头像
     *
     * @return 微信用户信息
     */
    public Observable<BaseNordelinResponse<WxUserInfoBean>> getWxUserInfo() {
        return BaseClient.getNordelinApi().getWxUserInfo();
    }
}
