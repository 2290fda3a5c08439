/*
 * Manages who may use a works item: listing a work's authorizers by keyword, removing an
 * authorizer, and granting or revoking one item for an authorizer, all through the shared API
 * client.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WorksAuthorizerBean;

import java.util.List;

import rx.Observable;

public class AuthorizationMgtModel{
    /**
     * keyword filters the authorizers of workId.
     */
    public Observable<BaseNordelinResponse<List<WorksAuthorizerBean>>> getWorksAuthorizers(long workId, String keyword){
        return BaseClient.getNordelinApi().getWorksAuthorizers(workId, keyword);
    }

    /**
     * authorizerUid picks the authorizer to remove from workId.
     */
    public Observable<BaseNordelinResponse> removeWorksAuthorizer(long workId, long authorizerUid){
        return BaseClient.getNordelinApi().removeWorksAuthorizer(workId, authorizerUid);
    }

    /**
     * workId, authorizerUid and itemId are all longs in the same order here and in
     * unauthorizeWorksItem, so swapped arguments still compile.
     */
    public Observable<BaseNordelinResponse> authorizeWorksItem(long workId, long authorizerUid, long itemId){
        return BaseClient.getNordelinApi().authorizeWorksItem(workId, authorizerUid, itemId);
    }

    public Observable<BaseNordelinResponse> unauthorizeWorksItem(long workId, long authorizerUid, long itemId){
        return BaseClient.getNordelinApi().unauthorizeWorksItem(workId, authorizerUid, itemId);
    }
}
