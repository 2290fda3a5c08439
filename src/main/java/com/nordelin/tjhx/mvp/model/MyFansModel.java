/*
 * Lists a user's fans page by page and follows or unfollows a user by id. Each method delegates
 * straight to the shared API client's call of the same name.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class MyFansModel {

    /**
     * keyword, page and pageSize are passed unchanged, and no range check is made here.
     */
    public Observable<BaseNordelinResponse<Pagelist<FollowBean>>> getFans(String keyword, int page, int pageSize) {
        return BaseClient.getNordelinApi().getFans(keyword, page, pageSize);
    }

    public Observable<BaseNordelinResponse> followTo(long userId) {
        return BaseClient.getNordelinApi().followTo(userId);
    }

    public Observable<BaseNordelinResponse> unFollowTo(long userId) {
        return BaseClient.getNordelinApi().unFollowTo(userId);
    }
}
