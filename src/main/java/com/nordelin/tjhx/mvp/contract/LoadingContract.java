/*
 * Declares one request for a first page of projects, given a location String and a long seed, and
 * a View callback that receives that page as a List of ProjectShowBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;

import java.util.List;

public interface LoadingContract {

    interface Presenter extends BasePresenter {
        /**
         * remoteLngLat is a String and randSeed a long.
         */
        void preLoadFirstPageProjects(String remoteLngLat, long randSeed);
    }

    interface View extends BaseView {

        void preLoadRet(List<ProjectShowBean> projects);

    }
}
