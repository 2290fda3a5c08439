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

        /**
         * Every filter here is a String or a boxed Double, so any of them can be passed as null.
         */
        void mapSearchRentingHouses(String markerType,Double radius,String markerId,String searchValue,
                              String housePrice,String houseNumber,String city,String area);
        /**
         * page and size are Strings here, unlike the int paging used by the other contracts.
         */
        void mapSearchSecondHandHouses(String markerType, Double radius, String houseStyle, String buildingArea,
                                       String housePrice, String decoration, String flood, String type, String sort, String page, String size);
    }

    interface View extends BaseView {
        /**
         * Both map searches report through this one method, so the call alone does not say which
         * search produced the list.
         */
        void setMapHouseProjects(List<LookAroundBean> projects);
    }
}
