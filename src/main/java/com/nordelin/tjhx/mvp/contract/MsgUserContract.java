/*
 * Contract for user messages covering follow, like and comment pushes. Each list method takes the
 * same nullable Boolean read filter, keyword, page and pageSize. Each list has its own view
 * setter, which receives PushBeans of the matching extras type and an isLastPage flag. The
 * presenter can also register read status for a set of bizTypes and load a project's detail.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;
import com.nordelin.tjhx.mvp.model.entity.ExtrasCommented;
import com.nordelin.tjhx.mvp.model.entity.ExtrasFollowed;
import com.nordelin.tjhx.mvp.model.entity.ExtrasLiked;
import com.nordelin.tjhx.mvp.model.entity.PushBean;

import java.util.List;

/**
 * 消息模块 - 用户
 */

public interface MsgUserContract {
    interface Presenter extends BasePresenter {

        void getFollowedMsgs(Boolean isRead, String keyword, int page, int pageSize);

        void getLikedMsgs(Boolean isRead, String keyword, int page, int pageSize);

        void getCommentedMsgs(Boolean isRead, String keyword, int page, int pageSize);

        /**
         * bizTypes is a single String, so several bizTypes travel in one value.
         */
        void registerReadedStatus(String bizTypes);

        /**
         * The result reaches the view as a ProjectDetailBean through getProjectDetailRet.
         */
        void getProjectDetail(long projectId);
    }

    interface View extends BaseView {

        void setFollowedMsgs(List<PushBean<ExtrasFollowed>> followedMsgs, boolean isLastPage);

        void setLikedMsgs(List<PushBean<ExtrasLiked>> likedMsgs, boolean isLastPage);

        void setCommentedMsgs(List<PushBean<ExtrasCommented>> commentedMsgs, boolean isLastPage);

        void registerReadedStatusRet(boolean isReaded);

        void getProjectDetailRet(ProjectDetailBean bean);
    }
}
