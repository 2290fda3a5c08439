/*
 * Forwards to BaseClient's API. searchWorksAuthorizers returns a plain list, not a page, of
 * authorizer matches for one work and keyword.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WorksAuthorizerBean;

import java.util.List;

import rx.Observable;

public class AuthorizerAddModel {

    public Observable<BaseNordelinResponse<List<WorksAuthorizerBean>>> searchWorksAuthorizers(long worksId, String keyword) {
        return BaseClient.getNordelinApi().searchWorksAuthorizers(worksId, keyword);
    }

    /**
     * Each call adds one authorizer id to the given work and returns only a status wrapper.
     */
    public Observable<BaseNordelinResponse> addWorksAuthorizer(long worksId, long authorizerId) {
        return BaseClient.getNordelinApi().addWorksAuthorizer(worksId, authorizerId);
    }
}
