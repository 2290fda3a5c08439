package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CategoryBean;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

public interface ProjectEditTags2Contract {
    interface Presenter extends BasePresenter {
        /**
         * getWorksCategories, getModelTags and saveTags all take the same isBossAccount flag.
         */
        void getWorksCategories(long projectId,boolean isBossAccount);

        void getTagsByCategory(String categoryId);

        void getModelTags(long modelId,boolean isBossAccount);

        /**
         * Tags are saved as one comma-separated string rather than a list.
         */
        void saveTags(long modelId,String tags,boolean isBossAccount);

        void getCategories();
    }

    interface View extends BaseView {
        /**
         * Results are keyed by the categoryId string the request passes.
         */
        void getTagsByCategoryRet(String categoryId,List<String> tags);

        void getWorksCategoriesRet(List<CategoryBean> categoryBeans);

        void getModelTagsRet(List<String> tags);

        void saveTagsRet();

        void getCategoriesRet(List<CategoryEntity> categoryEntities);
    }
}
