/*
 * Declares a paged look-around search, a footmark record and an ad click report. The View declares
 * just setHouseProjects, which takes a total, a page of LookAroundBean and a last-page flag.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.LookAroundBean;

import java.util.List;

public interface LookAround2Contract {
    interface Presenter extends BasePresenter {
        /**
         * distance and categoryId are boxed, so either may be null.
         */
        void searchLookAroundItems(String keyword, String remoteLngLat, Double distance, Integer categoryId, String tags, String sort, int current, int pageSize);

        void addFootmarkByWorksUid(long subordinateUid, long worksUid);

        /**
         * The parameter is named spaceId here, while reportAdClickWorks in HomeProjectsContract
         * names it worksUid. Both are long.
         */
        void reportAdClickWorks(long spaceId);
    }

    interface View extends BaseView {
        void setHouseProjects(long total, List<LookAroundBean> spuBeans, boolean isLastPage);
    }
}
