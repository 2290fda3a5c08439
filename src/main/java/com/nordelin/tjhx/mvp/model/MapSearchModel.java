package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.MapSearchBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import java.util.List;

import rx.Observable;

/**
 * Unlike the house searches, geoRange here is an Integer and the paging values are strings.
 */
public class MapSearchModel {

    /**
     * 为你搜寻全景作品的地图详情
     * */
    public Observable<BaseNordelinResponse<Pagelist<MapSearchBean>>> mapSearch(String keyword, String lng, String lat,
                                                               Integer geoRange, String province, String pageIndex, String pageSize){
        // pageIndex and pageSize are strings, so callers convert them before calling.
        return BaseClient.getNordelinApi().mapSearch(keyword, lng, lat, geoRange, province, pageIndex, pageSize);
    }

    public Observable<BaseNordelinResponse<List<String>>> getTagsByCategory(String type) {
        return BaseClient.getNordelinApi().getTagsByCategory(type);
    }
}
