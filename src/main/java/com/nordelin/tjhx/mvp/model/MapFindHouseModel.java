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
        // geoRange and the location strings go through unchecked; a null geoRange is passed on as
        // null.
        return BaseClient.getNordelinApi().searchRentingHouses(remoteLngLat, geoRange, rentalPriceRanges, roomNumDescs, modes, tags, orientations, renovations, pageIndex, pageSize);
    }

    /**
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
                                                                                           String roomNumDescs, String tags, String orientations, String renovations,
                                                                                           String order,
                                                                                           int pageIndex, int pageSize) {
        // Price and area ranges are strings, and nothing here checks them.
        return BaseClient.getNordelinApi().searchSecondHandHouses(remoteLngLat, geoRange, totalPriceRanges, areaRanges, ageRanges, floorRanges,
                roomNumDescs, tags, orientations, renovations, order, pageIndex, pageSize);
    }
}
