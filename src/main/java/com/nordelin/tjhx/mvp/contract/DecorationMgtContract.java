/*
 * Declares a category fetch and a tag lookup by category, each with a matching View callback.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

public interface DecorationMgtContract {

    interface Presenter extends BasePresenter {
        void getDecorationCategory();

        void getTagsByCategory(String category);
    }

    interface View extends BaseView {
        void getDecorationCategoryRet(CategoryEntity categoryEntity);

        /**
         * Gets the category id back together with the tags, so a caller that asks for several
         * categories can match each reply to its request.
         */
        void getTagsByCategoryRet(String categoryId, List<String> data);
    }
}
