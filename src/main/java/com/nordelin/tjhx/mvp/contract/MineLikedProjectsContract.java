package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;

import java.util.List;

/**
 * 我的模块 - 喜欢的模型
 */

public interface MineLikedProjectsContract {

    interface Presenter extends BasePresenter {

        void getProjects(int page, int pageSize);
    }

    interface View extends BaseView {

        /**
         * isLastPage tells the view whether this is the last page.
         */
        void setProjects(List<ProjectShowBean> projects, boolean isLastPage);
    }
}
