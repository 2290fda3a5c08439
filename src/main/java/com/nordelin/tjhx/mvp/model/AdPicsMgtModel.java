/*
 * Lists a category's ad pictures page by page, puts one online or offline, and deletes pictures,
 * all through the shared API client with arguments passed unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.AdPicBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class AdPicsMgtModel{
    public Observable<BaseNordelinResponse<Pagelist<AdPicBean>>> getAdPics(long categoryId, String keyword, int pageNo, int pageSize){
        return BaseClient.getNordelinApi().getAdPics(categoryId, keyword, pageNo, pageSize);
    }

    /**
     * One call serves both directions: online true or false picks which.
     */
    public Observable<BaseNordelinResponse> onOffLineAdPic(long categoryId, long adId, boolean online){
        return BaseClient.getNordelinApi().onOffLineAdPic(categoryId, adId, online);
    }

    /**
     * Deletion takes categoryId plus adIds passed as given.
     */
    public Observable<BaseNordelinResponse> deleteAdPic(long categoryId, String adIds){
        return BaseClient.getNordelinApi().deleteAdPic(categoryId, adIds);
    }
}
