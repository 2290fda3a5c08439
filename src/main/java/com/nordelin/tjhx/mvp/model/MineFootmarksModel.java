package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.FootmarkBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class MineFootmarksModel {

    public Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getFootmarks(String keyword,
                                                                               int page,int pageSize){
        return BaseClient.getNordelinApi().getFootmarks( keyword, page, pageSize);
    }

    public Observable<BaseNordelinResponse> deleteFootmark(long id){
        return BaseClient.getNordelinApi().deleteFootmark( id);
    }

    /**
     * The API's first argument is always null here. The other seven go through in declared order,
     * and radius and categoryId are boxed, so either may be null.
     */
    public Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getMyRecommendedList(String remoteLngLat, Double radius, Integer categoryId,
                                                                                       String tags, String sort, int page,int pageSize){
        return BaseClient.getNordelinApi().getMyRecommendedList(null,remoteLngLat,radius,categoryId,tags,sort,page,pageSize);
    }

    /**
     * Unlike getMyRecommendedList, refererUid is a required long.
     */
    public Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getRecommendedList(long refererUid, String remoteLngLat, Double radius,
                                                                                     Integer categoryId,String tags, String order, int page, int size){
        return BaseClient.getNordelinApi().getRecommendedList( refererUid, remoteLngLat, radius, categoryId, tags, order, page, size);
    }

}
