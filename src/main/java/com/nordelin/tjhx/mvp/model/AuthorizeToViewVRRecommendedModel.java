/*
 * Fetches a recommended list, filtered by keyword and paged, and sends the single-item work
 * authorization. Both calls return BaseClient API Observables unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.FootmarkBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class AuthorizeToViewVRRecommendedModel {
    public Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getMyRecommendedList(String keyword, int currPage, int pageSize) {
        // Four filter arguments are fixed to null and the sort argument to "newest", so callers
        // can change only the keyword and the paging.
        return BaseClient.getNordelinApi().getMyRecommendedList(keyword, null, null, null, null, "newest", currPage, pageSize);
    }

    public Observable<BaseNordelinResponse> authorizeWorksItem(long worksId, long authorizerUid, long authorizeItemId) {
        return BaseClient.getNordelinApi().authorizeWorksItem(worksId, authorizerUid, authorizeItemId);
    }
}
