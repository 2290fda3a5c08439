/*
 * Declares two paged house searches, one for second-hand houses and one for rentals, plus a tag
 * lookup by category. The View declares setHouseProjects, which takes a long total, a page of
 * LookAroundBean and a last-page flag.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.LookAroundBean;

import java.util.List;

public interface HouseSearchContract {

    interface Presenter extends BasePresenter {
        /**
         * The filters are Strings and distance is a boxed Double that may be null. Paging uses int
         * current and pageSize.
         */
        void searchSecondHandHouses(String remoteLngLat, Double distance, String totalPriceRanges, String areaRanges,
                              String ageRanges, String floorRanges, String roomNumDescs, String tags, String orientations,
                              String renovations, String order, int current, int pageSize);

        void searchRentingHouses(String remoteLngLat, Double distance, String rentalPriceRanges, String roomNumDescs, String modes,
                           String tags, String orientations, String renovations, int current, int pageSize);

        void getTagsByCategory(String category);
    }

    interface View extends BaseView {
        void setHouseProjects(long total, List<LookAroundBean> spuBeans, boolean isLastPage);

        void getTagsByCategoryRet(String categoryId, List<String> data);
    }
}
