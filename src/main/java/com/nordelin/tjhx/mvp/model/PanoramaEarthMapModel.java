package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.DistributeDataBean;
import com.nordelin.tjhx.bean.callback.HeatmapDataBean;
import com.nordelin.tjhx.bean.callback.MapOverlayBean;
import com.nordelin.tjhx.bean.callback.MapSearchBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import java.util.List;

import rx.Observable;

public class PanoramaEarthMapModel {

    public Observable<BaseNordelinResponse<List<DistributeDataBean>>> getDistributeData() {
        return BaseClient.getNordelinApi().getDistributeData();
    }

    public Observable<BaseNordelinResponse<List<HeatmapDataBean>>> getHeatmapData() {
        // The 1000d argument is fixed, so callers cannot change it from here.
        return BaseClient.getNordelinApi().getHeatmapData(1000d);
    }

    public Observable<BaseNordelinResponse<List<MapOverlayBean>>> getMapOverlays() {
        // The first argument is always null and the type is always "image".
        return BaseClient.getNordelinApi().getMapOverlays(null, "image");
    }

    /**
     * 地图矩形内项目搜索
     *
     * @param keywords    关键词
     * @param adCode      区域编码
     * @param category    分类
     * @param categoryId  分类id
     * @param tag         标签
     * @param sortName    排序字段
     * @param order       排序方式
     * @param minLng      矩形东南的经度
     * @param minLat      矩形东南的纬度
     * @param maxLng      矩形西北的经度
     * @param maxLat      矩形西北的纬度
     * @return Pagelist<MapSearchBean>
     */
    public Observable<BaseNordelinResponse<Pagelist<MapSearchBean>>> mapSearch(String keywords, String adCode, String category, Integer categoryId, String tag, String sortName, String order, Double minLng, Double minLat, Double maxLng, Double maxLat) {
        // categoryId is boxed, so null can be passed.
        return BaseClient.getNordelinApi().mapSearch(keywords, adCode, category, categoryId, tag, sortName, order);
    }
}
