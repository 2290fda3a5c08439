/*
 * Fetches join agreement content for a bizType string through the shared API and returns the
 * JoinAgreementBean reply unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.JoinAgreementBean;

import rx.Observable;

public class SpaceManagementModel {
    //获取入驻协议的文字
    public Observable<BaseNordelinResponse<JoinAgreementBean>> getJoinAgreement(String bizType) {
        return BaseClient.getNordelinApi().getJoinAgreement(bizType);
    }
}
