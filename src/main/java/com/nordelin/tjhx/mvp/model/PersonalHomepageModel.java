/*
 * Gathers what a personal homepage needs for a user id through the shared API client. That covers
 * the overview, own and liked projects, nearby projects, promotion channels and main work, plus
 * following and unfollowing. Every method returns the client's Observable without changing the
 * result.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.PersonalOverviewBean;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.PromotionChannelBean;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;

import java.util.List;

import rx.Observable;

public class PersonalHomepageModel {
    public Observable<BaseNordelinResponse<PersonalOverviewBean>> getPersonalOverview(long id) {
        return BaseClient.getNordelinApi().getPersonalOverview(id);
    }

    public Observable<BaseNordelinResponse<SearchProjectsBean>> getPersonalProjects(long id, int page, int pageSize) {
        // The second argument to getPersonalProjects is always null; only id, page and pageSize
        // come from the caller.
        return BaseClient.getNordelinApi().getPersonalProjects(id, null, page, pageSize);
    }

    public Observable<BaseNordelinResponse<SearchProjectsBean>> getPersonalLikedProjects(long id, int page, int pageSize) {
        return BaseClient.getNordelinApi().getPersonalLikedProjects(id, page, pageSize);
    }

    /**
     * The arguments are reordered for searchNearProject: id, keywords, radius, remoteLngLat,
     * categoryId and tags, with page and pageSize last. For example, radius moves ahead of
     * categoryId even though the caller passes it later.
     */
    public Observable<BaseNordelinResponse<SearchProjectsBean>> getNearProjects(Long id, String keywords, Integer categoryId, int page, int pageSize, Double radius, String remoteLngLat, String tags) {
        // The argument after radius is always null, as is the one after tags. id, categoryId and
        // radius are boxed, so null can be passed for each of them.
        return BaseClient.getNordelinApi().searchNearProject(id, keywords, radius, null, remoteLngLat, categoryId, tags, null, page, pageSize);
    }

    /**
     * followTo and unFollowTo are the same client calls that MyFansModel and MyFollowsModel use,
     * here keyed by the homepage user's id.
     */
    public Observable<BaseNordelinResponse> followTo(long id) {
        return BaseClient.getNordelinApi().followTo(id);
    }

    public Observable<BaseNordelinResponse> unFollowTo(long id) {
        return BaseClient.getNordelinApi().unFollowTo(id);
    }

    public Observable<BaseNordelinResponse<List<PromotionChannelBean>>> getUserPromotionChannels(long id) {
        return BaseClient.getNordelinApi().getUserPromotionChannels(id);
    }

    public Observable<BaseNordelinResponse<ProjectShowBean>> getUserMainWork(long id) {
        return BaseClient.getNordelinApi().getUserMainWork(id);
    }
}
