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
     * @param remoteLngLat
     * @param geoRange
     * @param rentalPriceRanges
     * @param roomNumDescs
     * @param modes
     * @param tags
     * @param orientations
     * @param renovations
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchRentingHouses(String remoteLngLat, Double geoRange, String rentalPriceRanges, String roomNumDescs,
                                                                                        String modes, String tags, String orientations, String renovations,
                                                                                        int pageIndex, int pageSize) {
        // Arguments pass through in the API method's own order. geoRange is a boxed Double and may
        // be null.
        return BaseClient.getNordelinApi().searchRentingHouses(remoteLngLat, geoRange, rentalPriceRanges, roomNumDescs, modes, tags, orientations, renovations, pageIndex, pageSize);
    }

    /**
     * 寻找二手房
     * @param remoteLngLat
     * @param geoRange
     * @param totalPriceRanges
     * @param areaRanges
     * @param ageRanges
     * @param floorRanges
     * @param roomNumDescs
     * @param tags
     * @param orientations
     * @param renovations
     * @param order
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchSecondHandHouses(String remoteLngLat, Double geoRange, String totalPriceRanges,
                                                                                           String areaRanges, String ageRanges, String floorRanges,
                                                                                           String roomNumDescs, String tags, String orientations, String renovations, String order,
                                                                                           int pageIndex, int pageSize) {
        // The price and area ranges are strings, and nothing here checks them.
        return BaseClient.getNordelinApi().searchSecondHandHouses(remoteLngLat, geoRange, totalPriceRanges, areaRanges, ageRanges, floorRanges,
                roomNumDescs, tags, orientations, renovations, order, pageIndex, pageSize);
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
