/*
 * Declares one request for hot top tags and a View callback that receives them as a List of
 * CategoryEntity.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

public interface HomeContract {

    interface Presenter extends BasePresenter {

        void getHotTopTags();
    }

    interface View extends BaseView {

        void setHotTopTags(List<CategoryEntity> topTags);
    }
}
