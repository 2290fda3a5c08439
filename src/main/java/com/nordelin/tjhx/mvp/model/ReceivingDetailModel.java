/*
 * Sends a receiving rejection for one project through the BaseClient API and returns the
 * Observable without subscribing.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class ReceivingDetailModel {
    /**
     * 拒绝接收
     */
    public Observable<BaseNordelinResponse> rejectReceiving(String projectId){
        return BaseClient.getNordelinApi().rejectReceiving(projectId);
    }
}
