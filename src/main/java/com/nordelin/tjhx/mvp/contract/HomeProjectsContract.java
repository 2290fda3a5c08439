/*
 * Declares several project list requests, a footmark record and an ad click report. The View
 * declares just two callbacks: one for a page of ProjectShowBean with a last-page flag, and one
 * for tags.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

public interface HomeProjectsContract {

    interface Presenter extends BasePresenter {

        /**
         * categoryId and distance are boxed, so either may be null, while pageNum and pageSize
         * cannot be.
         */
        void getNearProjects(String keyword,Integer categoryId, int pageNum, int pageSize, Double distance, String remoteLngLat, String tags);

        /**
         * Overloaded by the next method, which adds a boxed Integer categoryId. The overloads
         * differ in argument count, seven against eight, so passing null for categoryId still
         * selects the eight-argument form without ambiguity.
         */
        void getProjects(String keyword, int pageNum, int pageSize, String adCode, String remoteLngLat, String tags, boolean sortByPv);

        void getProjects(String keyword,Integer categoryId, int pageNum, int pageSize, String adCode, String remoteLngLat, String tags, boolean sortByPv);

        /**
         * randSeed is a long, and paging uses ints.
         */
        void getRecommendsProject(String keyword, String remoteLngLat, long randSeed, int currentPage, int pageSize);

        void addFootmarkByWorksUid(long subordinateUid, long worksUid);

        void reportAdClickWorks(long worksUid);

        void getHotTopTags();
    }

    interface View extends BaseView {
        /**
         * Delivers one page of results together with a flag that marks whether it is the last
         * page.
         */
        void setProjects(List<ProjectShowBean> data, boolean isLastPage);

        void setHotTopTags(List<CategoryEntity> topTags);
    }
}
