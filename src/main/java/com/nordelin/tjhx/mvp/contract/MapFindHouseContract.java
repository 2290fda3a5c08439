/*
 * Map house search contract: the presenter runs one of two radius searches, rental or second-hand,
 * each narrowed by filters passed as strings. The view receives both results through
 * setMapHouseProjects as one LookAroundBean list with no paging flag.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.LookAroundBean;

import java.util.List;

/**
 * 地图找房
 */

public interface MapFindHouseContract {

    interface Presenter extends BasePresenter {

        void mapSearchRentingHouses(String remoteLngLat,Double radius,String rentalPriceRanges,String roomNumDescs,
                              String modes,String tags,String orientations,String renovations);
        /**
         * Unlike the rental search, this one takes total price, area, age and floor ranges and an
         * order string.
         */
        void mapSearchSecondHandHouses(String remoteLngLat, Double radius, String totalPriceRanges, String areaRanges,
                                       String ageRanges, String floorRanges, String roomNumDescs, String tags, String orientations, String renovations, String order);
    }

    interface View extends BaseView {
        void setMapHouseProjects(List<LookAroundBean> projects);
    }
}
