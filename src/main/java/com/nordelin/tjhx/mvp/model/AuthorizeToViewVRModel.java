/*
 * Offers the same two calls as AuthorizeToViewModel, both on BaseClient's API: a keyword project
 * search paged by currPage and pageSize, and an authorization call.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;

import rx.Observable;

public class AuthorizeToViewVRModel {
    public Observable<BaseNordelinResponse<SearchProjectsBean>> getMyProjects(String key, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getMyProjects(key, currPage, pageSize);
    }

    /**
     * Each call links one work, one authorizer uid and one item id.
     */
    public Observable<BaseNordelinResponse> authorizeWorksItem(long worksId, long authorizerUid, long authorizeItemId) {
        return BaseClient.getNordelinApi().authorizeWorksItem(worksId, authorizerUid, authorizeItemId);
    }
}
