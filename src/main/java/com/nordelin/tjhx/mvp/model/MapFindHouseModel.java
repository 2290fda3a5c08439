package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

/**
 * The same two house searches as HouseSearchModel, with identical signatures. Change both classes
 * together.
 */
public class MapFindHouseModel {

    /**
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
        // geoRange and the location strings go through unchecked; a null geoRange is passed on as
        // null.
        return BaseClient.getNordelinApi().searchRentingHouses(keyword, geoRange, lng, lat, province, city, district, describes, pageIndex, pageSize);
    }

    /**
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
                                                                                           String priceMin, String priceMax, String areaMin, String areaMax,
                                                                                           String describes,
                                                                                           int pageIndex, int pageSize) {
        // Price and area bounds are strings; nothing here checks that min is below max.
        return BaseClient.getNordelinApi().searchSecondHandHouses(keyword, geoRange, lng, province, city, district,
                priceMin, priceMax, areaMin, areaMax, describes, pageIndex, pageSize);
    }
}
