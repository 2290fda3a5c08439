/*
 * Fetches a page of promotion works filtered by phone and keyword, using pageNo and pageSize. The
 * view receives the works through setProjects.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.PromotionWorkBean;

import java.util.List;

public interface AdOrderPlaceWorksContract {
    interface Presenter extends BasePresenter {
        /**
         * Dates are strings. Results arrive through setProjects with an isLastPage flag.
         */
        void getProjects(String phone, String keyword, int pageNo, int pageSize);
    }

    interface View extends BaseView {
        void setProjects(List<PromotionWorkBean> works, boolean isLastPage);
    }
}
