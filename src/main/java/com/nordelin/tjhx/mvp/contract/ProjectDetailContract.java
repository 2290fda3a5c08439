/*
 * Declares the project detail screen's calls: loading the detail, paged comments, parent and sub
 * comments, following, likes on comments and on the project, and a footmark upload. Many requests
 * carry an int index or position that the matching View callback also takes, so the view can
 * update the row it started from without searching.
 */
package com.nordelin.tjhx.mvp.contract;

import android.widget.TextView;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.ModelFullScreenBean;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;

import java.io.File;
import java.util.List;

public interface ProjectDetailContract {
    interface Presenter extends BasePresenter {
        void getProjectDetail(long projectId,boolean updateAll);

        /**
         * Takes the target TextView itself, and no View callback is declared for it, so the
         * rendered text goes straight to the widget.
         */
        void setRichText(TextView content, String noteRichText);

        void getComments(long projectId, int pageNum, int pageSize);

        void submitParentComment(long fromUid,long modelId, String content);

        void submitSubComment(int index,long fromUid,long modelId, long commentId, long toUserId, String content, long toCommentId);

        void followTo(long id);

        void unFollowTo(long id);

        /**
         * plusLike and minusLike both take the comment's id.
         */
        void plusLike(int position,long commentId);

        void minusLike(int position,long commentId);

        /**
         * Both project-like methods take an id and a projectId, and their View callbacks get only
         * the refresh index, with no success flag, unlike the comment-like callbacks.
         */
        void plusLikeProject(int index,long id,long projectId);

        void minusLikeProject(int index,long id,long projectId);

        /**
         * Takes an image File, the full-screen model bean and a link URL; no View callback is
         * declared for its result.
         */
        void addFootmark(File imageFile,ModelFullScreenBean model, String linkUrl);
    }

    interface View extends BaseView {
        void setProjectDetail(ProjectDetailBean bean,boolean updateAll);

        /**
         * isLastPage tells the view whether this is the last page of comments.
         */
        void setComments(List<CommentBean> commentBeans,long commentCount, boolean isLastPage);

        void setSubCommentSubmitted(int refreshIndex,SubCommentBean bean);

        void setParentCommentSubmitted(CommentBean bean);

        void followToRet();

        void unFollowToRet();

        void setPlusLikeRet(int refreshIndex,boolean success);

        void setMinusLikeRet(int refreshIndex,boolean success);

        void setPlusLikeProjectRet(int refreshIndex);

        void setMinusLikeProjectRet(int refreshIndex);

    }
}
