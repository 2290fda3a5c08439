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
     * @param isDouyin          是否发送到小程序
     * @param workspaceSettings 小程序设置
     * @return 保存结果
     */
    public Observable<BaseNordelinResponse> editWorkspaceSettings(boolean isDouyin, String workspaceSettings) {
        // workspaceSettings is sent as one string; any format inside it is up to the caller.
        return BaseClient.getNordelinApi().editWorkspaceSettings(isDouyin, workspaceSettings);
    }
}
