/*
 * Contract for works linked to a piece of background music: the presenter pages them by bgmId with
 * a randSeed, and the view receives ProjectShowBean pages with an isLastPage flag.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;

import java.util.List;

/**
 * 音乐关联作品
 */

public interface MusicConnectedWorksContract {

    interface Presenter extends BasePresenter {

        void getBgmConnectedWorks(long bgmId, long randSeed, int page, int pageSize);
    }

    interface View extends BaseView {

        /**
         * pageNum is handed back with the page of projects.
         */
        void getBgmConnectedWorksRet(int pageNum, List<ProjectShowBean> projects, boolean isLastPage);
    }
}
