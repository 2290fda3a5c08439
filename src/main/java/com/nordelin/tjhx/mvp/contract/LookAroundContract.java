package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.LookAroundBean;

import java.util.List;

/**
 * 看房子
 */

public interface LookAroundContract {

    /**
     * Presenter for the house listing screen. Each request reports back through the matching View
     * method below.
     */
    interface Presenter extends BasePresenter {

        /**
         * radius and categoryId are boxed, so they accept null, unlike the primitive page and size.
         */
        void searchLookAroundItems(String keyword, String remoteLngLat, Double radius, Integer categoryId, String tags, String order, int page, int size);

        void getTagsByCategory(String categoreItem);
    }

    interface View extends BaseView {

        void setHouseProjects(long total, List<LookAroundBean> data, boolean isLastPage);

        /**
         * categoryId is handed back so the view can match the tags to the category it asked for.
         */
        void getTagsByCategoryRet(String categoryId, List<String> tags);
    }
}
