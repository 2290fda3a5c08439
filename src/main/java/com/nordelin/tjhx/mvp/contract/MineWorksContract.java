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
     * Most actions pass type through so the matching Ret call can hand it back.
     */
    interface Presenter extends BasePresenter {

        void getProjects(String keyword, int page, int pageSize);

        /**
         * stickUp, open and online are echoed in the Ret calls so the view knows which direction
         * was applied.
         */
        void stickUpProject(int type, long projectId, boolean stickUp);

        void setOpenInOfficial(int type, long projectId, boolean open);

        /**
         * The result arrives in downShelfMarketRet, not a method named after offShelfMarket.
         */
        void offShelfMarket(int type, long projectId);

        /**
         * Argument order is projectId then type, the reverse of the other actions here.
         */
        void deleteProject(long projectId, int type);

        void copyModel(int type, long projectId);

        void setProjectOnlineStatus(int type, long projectId, boolean online);

        void setMapOnline(int type, long projectId, boolean online);

        void verifyProject(int type, long projectId);

        void getMyMainWork();

        /**
         * Takes a userId, not a projectId, and the result carries no data.
         */
        void deleteMainWorkMark(long userId);

        /**
         * The target is given by phoneNumber as a String.
         */
        void distributeModel(long projectId, String phoneNumber);

        void enableAuthorize(int type, long projectId);

        void disableAuthorize(int type, long projectId);
    }

    interface View extends BaseView {
        void setProjects(List<ProjectShowBean> projects, boolean isMore);

        void stickUpProjectRet(int type, boolean stickUp);

        void setOpenInOfficialRet(int type, boolean open);

        void downShelfMarketRet(int type);

        void setDeleteProjectRet(int type);

        void copyModelRet(int type);

        void setProjectOnlineStatusRet(int type, boolean online);

        void setMapOnlineRet(int type, boolean online);

        void verifyProjectRet(int type);

        void getMyMainWorkRet(ProjectShowBean projectShowBean);

        void deleteMainWorkMarkRet();

        void distributeModelRet();

        void enableAuthorizeRet(int type);

        void disableAuthorizeRet(int type);
    }
}
