/*
 * Pages through receiving projects with no filter; each page arrives as a List of
 * ReceivingProjectBean together with isLastPage.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.ReceivingProjectBean;

import java.util.List;

public interface ReceivingProjectsContract {
    interface Presenter extends BasePresenter {
        /**
         * page and pageSize drive paging, and setReceivingProjects reports isLastPage.
         */
        void getReceivingProjects(int page, int pageSize);
    }

    /**
     * ReceivingProjectBean comes from the model.entity package rather than bean.callback.
     */
    interface View extends BaseView {
        void setReceivingProjects(List<ReceivingProjectBean> projects, boolean isLastPage);
    }
}
