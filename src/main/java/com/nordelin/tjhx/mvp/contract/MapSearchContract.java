/*
 * Map keyword search contract: mapSearch returns a MapSearchBean list, and a separate lookup
 * returns the tags for a category, with the category string handed back alongside them.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MapSearchBean;

import java.util.List;

/**
 * 地图检索
 */

public interface MapSearchContract {

    interface Presenter extends BasePresenter {

        /**
         * categoryId is a boxed Integer and accepts null.
         */
        void mapSearch(String keyword, Integer categoryId, String tags);

        /**
         * category is a String here, while mapSearch takes its category as an Integer.
         */
        void getTagsByCategory(String category);
    }

    interface View extends BaseView {

        void mapSearchRet(List<MapSearchBean> data);

        void getTagsByCategoryRet(String category, List<String> tags);
    }
}
