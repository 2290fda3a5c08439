package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;

import java.util.List;

public interface LoadingContract {

    interface Presenter extends BasePresenter {
        /**
         * city is a String and id a long.
         */
        void preLoadFirstPageProjects(String city, long id);
    }

    interface View extends BaseView {

        /**
         * Receives the same ProjectShowBean type used by HomeProjectsContract.
         */
        void preLoadRet(List<ProjectShowBean> projects);

    }
}
