/*
 * Fetches one page of liked projects; page and pageSize pass through unchanged, and the result
 * uses the project-search result type.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;

import rx.Observable;

public class MineLikedProjectModel {

    public Observable<BaseNordelinResponse<SearchProjectsBean>> getLikedProjects(int page,int pageSize){
        return BaseClient.getNordelinApi().getLikedProjects( page, pageSize);
    }
}
