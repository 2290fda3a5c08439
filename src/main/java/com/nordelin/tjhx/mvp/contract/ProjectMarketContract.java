package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectMarketBean;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

public interface ProjectMarketContract {
    interface Presenter extends BasePresenter {
        /**
         * Every filter, order included, is a String. page and pageSize drive paging, and isLastPage
         * returns through setProjects.
         */
        void getProjects(String keyword,String category,String tags,String sortName,String order,int page, int pageSize);

        void getHotTopTags();
    }

    interface View extends BaseView {
        void setProjects(List<ProjectMarketBean> projects, boolean isLastPage);

        void setHotTopTags(List<CategoryEntity> tags);
    }
}
