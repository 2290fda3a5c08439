/*
 * Contract for the user's own models. The presenter pages the user's projects by keyword and acts
 * on one project at a time: pinning, official and map visibility, online status, market removal,
 * copying, verifying, deleting and authorization toggles. The view hears back per action with the
 * list position and, for on/off actions, a boolean; other methods handle the user's main work and
 * distribute a model to a phone number.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;

import java.util.List;

/**
 * 我的模块 - 我的模型
 */

public interface MineWorksContract {

    /**
     * Most actions pass position through so the matching Ret call can hand it back.
     */
    interface Presenter extends BasePresenter {

        void getProjects(String keyword, int page, int pageSize);

        void stickUpProject(int position, long projectId, boolean stickUp);

        void setOpenInOfficial(int position, long projectId, boolean open);

        void offShelfMarket(int position, long projectId);

        /**
         * Argument order is projectId then position, the reverse of the other actions here.
         */
        void deleteProject(long projectId, int position);

        void copyModel(int position, long projectId);

        void setProjectOnlineStatus(int position, long projectId, boolean online);

        void setMapOnline(int position, long projectId, boolean online);

        void verifyProject(int position, long projectId);

        void getMyMainWork();

        /**
         * Takes a userId rather than a project id, and the view's deleteMainWorkMarkRet carries no
         * data.
         */
        void deleteMainWorkMark(long userId);

        /**
         * Takes no position, so distributeModelRet has nothing to hand back.
         */
        void distributeModel(long projectId, String phoneNumber);

        void enableAuthorize(int position, long projectId);

        void disableAuthorize(int position, long projectId);
    }

    interface View extends BaseView {
        void setProjects(List<ProjectShowBean> projects, boolean isLastPage);

        void stickUpProjectRet(int position, boolean stickUp);

        void setOpenInOfficialRet(int position, boolean open);

        /**
         * On the presenter side this action is named offShelfMarket.
         */
        void downShelfMarketRet(int position);

        void setDeleteProjectRet(int position);

        void copyModelRet(int position);

        void setProjectOnlineStatusRet(int position, boolean online);

        void setMapOnlineRet(int position, boolean online);

        void verifyProjectRet(int position);

        void getMyMainWorkRet(ProjectShowBean projectShowBean);

        void deleteMainWorkMarkRet();

        void distributeModelRet();

        void enableAuthorizeRet(int position);

        void disableAuthorizeRet(int position);
    }
}
