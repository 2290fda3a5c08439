package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

public interface HomeProjectsContract {

    interface Presenter extends BasePresenter {

        /**
         * districtId and distance are boxed, so either may be null, while projectId and askType
         * cannot be.
         */
        void getNearProjects(String city,Integer districtId, int projectId, int askType, Double distance, String category, String keyword);

        /**
         * This overload differs from the next one only in having no Integer districtId parameter.
         */
        void getProjects(String city, int projectId, int askType, String category, String keyword, String worksIds, boolean equal);

        void getProjects(String city,Integer districtId, int projectId, int askType, String category, String keyword, String worksIds, boolean equal);

        /**
         * id is a long, and paging uses ints.
         */
        void getRecommendsProject(String city, String topTag, long id, int currentPage, int pageSize);

        /**
         * The parameter order here is (worksUid, id). LookAround2Contract uses (id, worksUid), and
         * since both are long, swapped arguments still compile.
         */
        void addFootmarkByWorksUid(long worksUid, long id);

        void reportAdClickWorks(long worksUid);

        void getHotTopTags();
    }

    interface View extends BaseView {
        void setProjects(List<ProjectShowBean> data, boolean b);

        void setHotTopTags(List<CategoryEntity> topTags);
    }
}
