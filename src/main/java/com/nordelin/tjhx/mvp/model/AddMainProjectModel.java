/*
 * Lists projects by works name page by page and marks one work as main, each through the shared
 * API client.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;

import rx.Observable;

public class AddMainProjectModel{
    public Observable<BaseNordelinResponse<SearchProjectsBean>> getMyProjects(String worksName, int pageNo, int pageSize) {
        return BaseClient.getNordelinApi().getMyProjects(worksName, pageNo, pageSize);
    }

    /**
     * Only workId is sent.
     */
    public Observable<BaseNordelinResponse> markAsMainWork(long workId) {
        return BaseClient.getNordelinApi().markAsMainWork(workId);
    }
}
