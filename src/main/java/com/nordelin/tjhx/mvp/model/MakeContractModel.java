package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.mvp.model.entity.UrlBean;

import rx.Observable;

/**
 * Gets a contract image URL for a user and works, and sends a contract with the given ids.
 */
public class MakeContractModel {

    public Observable<BaseNordelinResponse<UrlBean>> getContractImage(long userId, long worksId) {
        return BaseClient.getNordelinApi().getContractImage(userId, worksId);
    }

    public Observable<BaseNordelinResponse> sendContract(long id, long userId, String avatar, long recId) {
        return BaseClient.getNordelinApi().sendContract(id, userId, avatar, recId);
    }
}
