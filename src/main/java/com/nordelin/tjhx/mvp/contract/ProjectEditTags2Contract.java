package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CategoryBean;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

public interface ProjectEditTags2Contract {
    interface Presenter extends BasePresenter {
        /**
         * getWorksCategories, getModelTags and saveTags all take the same isModel flag.
         */
        void getWorksCategories(long projectId,boolean isModel);

        void getTagsByCategory(String categoryName);

        void getModelTags(long setting,boolean isModel);

        /**
         * Tags are saved as one JSON string rather than a list.
         */
        void saveTags(long setting,String json,boolean isModel);

        void getCategories();
    }

    interface View extends BaseView {
        /**
         * Results are keyed by a categoryId string even though the request passes a categoryName.
         */
        void getTagsByCategoryRet(String categoryId,List<String> tags);

        void getWorksCategoriesRet(List<CategoryBean> categoryBeans);

        void getModelTagsRet(List<String> tags);

        void saveTagsRet();

        void getCategoriesRet(List<CategoryEntity> categoryEntities);
    }
}
