/*
 * Declares the panorama-earth map MVP pair: the Presenter asks for heatmap points, markers,
 * distribution data and the data inside a map rectangle, and the View gets a list result for each
 * of these four requests. Heatmap points arrive as AMap LatLng values.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.DistributeDataBean;
import com.nordelin.tjhx.bean.callback.MapOverlayBean;
import com.nordelin.tjhx.bean.callback.MapSearchBean;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface PanoramaEarthMapContract {
    interface Presenter extends BasePresenter{
        /**
         * 获取热力图数据
         */
        void getHeatmapData();

        /**
         * The rectangle is given by its south-west and north-east corners as boxed Doubles, with
         * longitude before latitude in each pair.
         */
        void mapSearch(Double swLng, Double swLat, Double neLng, Double neLat);

        // 获取地图标点
        void getMapOverlays();

        /**
         * 获取坐标分布数据
         */
        void getDistributeData();
    }

    interface View extends BaseView{
        /**
         * 获取热力图数据
         * @param heatmapData 热力图数据
         */
        void getHeatmapDataRet(List<LatLng> heatmapData);

        /**
         * UI查询后返回数据
         * @param mapSearch 经纬度内的数据信息
         */
        void mapSearchRet(List<MapSearchBean> mapSearch);

        /**
         * 获取坐标分布返回数据
         */
        void getDistributeDataRet(List<DistributeDataBean> distributeData);

        void getMapOverlaysRet(List<MapOverlayBean> markerData);
    }
}
