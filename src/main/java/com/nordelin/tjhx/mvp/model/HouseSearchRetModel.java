/*
 * Builds the two subject-project requests on BaseClient's shared API: a paged list of results and
 * an overview of tag counts. Both take the same location, radius, category, VR and tag filters.
 * Each method only forwards its arguments and returns the Observable.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.SubjectSearchBean;
import com.nordelin.tjhx.bean.callback.SubjectSearchOverviewBean;

import rx.Observable;

public class HouseSearchRetModel {

    /**
     * 查折扣楼盘间
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BaseNordelinResponse<Pagelist<SubjectSearchBean>>> searchSubjectProjects(String remoteLngLat, Double radius, Integer categoryId,
                                                                                              Boolean isVR, String tags, int pageIndex, int pageSize) {
        // radius, categoryId and isVR are boxed and may be null; they reach the API untouched.
        return BaseClient.getNordelinApi().searchSubjectProjects(remoteLngLat, radius, categoryId, isVR, tags, pageIndex, pageSize);
    }

    /**
     * 查询搜索楼盘首页的标签数量
     * @return
     */
    public Observable<BaseNordelinResponse<SubjectSearchOverviewBean>> getSubjectSearchOverview(String remoteLngLat, Double radius, Integer categoryId, Boolean isVR, String tags) {
        // Sends the same five filter values as searchSubjectProjects but no page index or size.
        return BaseClient.getNordelinApi().getSubjectSearchOverview(remoteLngLat, radius, categoryId, isVR, tags);
    }
}
