/*
 * Lists poster categories and the posters in a category, and requests mini and H5 posters, all
 * through BaseClient2 rather than BaseClient. The three poster requests each return a String
 * inside the response, and the listing is paged by currentPage and pageSize.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient2;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.PosterBean;
import com.nordelin.tjhx.bean.callback.PosterCategoryBean;

import java.util.List;

import rx.Observable;

public class PostersModel {

    public Observable<BaseNordelinResponse<List<PosterCategoryBean>>> getPosterCategories() {
        return BaseClient2.getNordelinApi().getPosterCategories();
    }

    /**
     * id, keywords, currentPage and pageSize are forwarded unchanged, and no bounds are checked
     * here.
     */
    public Observable<BaseNordelinResponse<Pagelist<PosterBean>>> getPostersByCategory(long id, String keywords, int currentPage, int pageSize) {
        return BaseClient2.getNordelinApi().getPostersByCategory(id, keywords, currentPage, pageSize);
    }

    /**
     * path is sent as a String, with posterId as a separate long.
     */
    public Observable<BaseNordelinResponse<String>> getMiniPoster(long id, String type, String appId, String path, long posterId) {
        return BaseClient2.getNordelinApi().getMiniPoster(id, type, appId, path, posterId);
    }

    /**
     * This matches getMiniPoster except that no appId is sent.
     */
    public Observable<BaseNordelinResponse<String>> getH5Poster(long id, String type, String path, long posterId) {
        return BaseClient2.getNordelinApi().getH5Poster(id, type, path, posterId);
    }

    /**
     * Here there is no uid or type, unlike the other two poster calls.
     */
    public Observable<BaseNordelinResponse<String>> getCurH5Poster(String path, long posterId) {
        return BaseClient2.getNordelinApi().getCurH5Poster(path, posterId);
    }
}
