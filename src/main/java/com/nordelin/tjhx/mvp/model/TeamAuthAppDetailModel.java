package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

/**
 * Pass and reject take the same subordinateId and return only the base response.
 */
public class TeamAuthAppDetailModel {

    public Observable<BaseNordelinResponse> passAuthApplication(long subordinateId) {
        return BaseClient.getNordelinApi().passAuthApplication(subordinateId);
    }

    public Observable<BaseNordelinResponse> rejectAuthApplication(long subordinateId) {
        return BaseClient.getNordelinApi().rejectAuthApplication(subordinateId);
    }

}
