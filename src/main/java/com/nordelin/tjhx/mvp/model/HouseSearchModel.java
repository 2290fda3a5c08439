package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import java.util.List;

import rx.Observable;

/**
 * Thin model for the house search screens. Every method returns the API observable unchanged, so
 * subscribing, threading and error handling are left to the caller.
 */
public class HouseSearchModel {
    /**
     * 寻找租房
     * @param keyword
     * @param geoRange
     * @param lng
     * @param lat
     * @param province
     * @param city
     * @param district
     * @param describes
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchRentingHouses(String keyword, Double geoRange, String lng, String lat,
                                                                                        String province, String city, String district, String describes,
                                                                                        int pageIndex, int pageSize) {
        // Arguments pass through in the API method's own order. geoRange is a boxed Double and may
        // be null.
        return BaseClient.getNordelinApi().searchRentingHouses(keyword, geoRange, lng, lat, province, city, district, describes, pageIndex, pageSize);
    }

    /**
     * 寻找二手房
     * @param keyword
     * @param geoRange
     * @param lng
     * @param province
     * @param city
     * @param district
     * @param priceMin
     * @param priceMax
     * @param areaMin
     * @param areaMax
     * @param describes
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchSecondHandHouses(String keyword, Double geoRange, String lng,
                                                                                           String province, String city, String district,
                                                                                           String priceMin, String priceMax, String areaMin, String areaMax, String describes,
                                                                                           int pageIndex, int pageSize) {
        // The price and area bounds are strings, so nothing here checks that they are numbers or
        // that min is below max.
        return BaseClient.getNordelinApi().searchSecondHandHouses(keyword, geoRange, lng, province, city, district,
                priceMin, priceMax, areaMin, areaMax, describes, pageIndex, pageSize);
    }

    /**
     * 获取 "寻找房源" 标签
     * @param type
     * @return
     */
    public Observable<BaseNordelinResponse<List<String>>> getTagsByCategory(String type) {
        return BaseClient.getNordelinApi().getTagsByCategory(type);
    }
}
