/*
 * Lists followed users page by page and follows or unfollows a user by id. Each method passes its
 * arguments straight to the same-named call on the shared API client.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class MyFollowsModel {
    /**
     * The listing differs from MyFansModel only in calling getFollows instead of getFans.
     */
    public Observable<BaseNordelinResponse<Pagelist<FollowBean>>> getFollows(String keyword, int page, int pageSize) {
        return BaseClient.getNordelinApi().getFollows(keyword, page, pageSize);
    }

    public Observable<BaseNordelinResponse> followTo(long userId) {
        return BaseClient.getNordelinApi().followTo(userId);
    }

    public Observable<BaseNordelinResponse> unFollowTo(long userId) {
        return BaseClient.getNordelinApi().unFollowTo(userId);
    }
}
