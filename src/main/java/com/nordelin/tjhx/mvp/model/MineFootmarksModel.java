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
     * and latitude and longitude are boxed, so either may be null.
     */
    public Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getMyRecommendedList(String keyword, Double latitude, Integer longitude,
                                                                                       String user, String sort, int page,int pageSize){
        return BaseClient.getNordelinApi().getMyRecommendedList(null,keyword,latitude,longitude,user,sort,page,pageSize);
    }

    /**
     * Unlike getMyRecommendedList, user is a required long, and place is sent between sort and
     * page.
     */
    public Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getRecommendedList(long user, String keyword, Double lat,
                                                                                     Integer lon,String sort, String place, int page, int size){
        return BaseClient.getNordelinApi().getRecommendedList( user, keyword, lat, lon, sort, place, page, size);
    }

}
