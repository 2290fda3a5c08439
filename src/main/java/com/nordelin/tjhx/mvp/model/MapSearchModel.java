/*
 * Backs a map search with two BaseClient requests: a keyword search filtered by area code,
 * category, tags and sort, and the tag names for a category type.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.MapSearchBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import java.util.List;

import rx.Observable;

public class MapSearchModel {

    /**
     * 为你搜寻全景作品的地图详情
     * */
    public Observable<BaseNordelinResponse<Pagelist<MapSearchBean>>> mapSearch(String keyword, String adCode, String category,
                                                               Integer categoryId, String tags, String sortName, String order){
        // Unlike the paged list searches, this request sends no page index or size, yet its result
        // is still a Pagelist.
        return BaseClient.getNordelinApi().mapSearch(keyword, adCode, category, categoryId, tags, sortName, order);
    }

    public Observable<BaseNordelinResponse<List<String>>> getTagsByCategory(String type) {
        return BaseClient.getNordelinApi().getTagsByCategory(type);
    }
}
