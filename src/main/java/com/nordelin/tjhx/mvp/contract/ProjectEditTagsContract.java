package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

public interface ProjectEditTagsContract {

    interface Presenter extends BasePresenter {
        void getTagsByCategory(String categoryId);

        void getCategories();
    }

    interface View extends BaseView {
        /**
         * The request sends a categoryId string, and the result comes back keyed by that
         * string.
         */
        void getTagsByCategoryRet(String categoryId,List<String> tags);

        void getCategoriesRet(List<CategoryEntity> categoryEntities);
    }
}
