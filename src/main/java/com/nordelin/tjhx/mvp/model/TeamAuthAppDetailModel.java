package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

/**
 * Pass and reject take the same applyId and return only the base response.
 */
public class TeamAuthAppDetailModel {

    public Observable<BaseNordelinResponse> passAuthApplication(long applyId) {
        return BaseClient.getNordelinApi().passAuthApplication(applyId);
    }

    public Observable<BaseNordelinResponse> rejectAuthApplication(long applyId) {
        return BaseClient.getNordelinApi().rejectAuthApplication(applyId);
    }

}
