package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;

import java.util.List;

public interface AdMarketContract {
    interface Presenter extends BasePresenter {
        /**
         * Location and radius are boxed and may be null. Paging uses pageIndex and pageSize.
         */
        void getAdCategories(String keyword, Double radius, Double longitude, Double latitude, int pageIndex, int pageSize);
    }

    interface View extends BaseView {
        void getAdCategoriesRet(List<AdCategoryBean> beans, boolean isLastPage);
    }
}
