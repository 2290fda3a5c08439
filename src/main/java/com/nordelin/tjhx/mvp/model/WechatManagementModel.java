package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

/**
 * 微信管理 Model
 *
 */
public class WechatManagementModel {

    /**
     * 保存工作台设置
     *
     * @param showContact 是否显示联系方式
     * @param contact     联系方式
     * @return 保存结果
     */
    public Observable<BaseNordelinResponse> editWorkspaceSettings(boolean showContact, String contact) {
        // contact is sent as one string; any format inside it is up to the caller.
        return BaseClient.getNordelinApi().editWorkspaceSettings(showContact, contact);
    }
}
