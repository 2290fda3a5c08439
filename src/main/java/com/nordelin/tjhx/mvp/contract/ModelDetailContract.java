/*
 * Model detail contract. The presenter loads a project's detail and its paged comments, posts
 * top-level and nested comments, toggles likes on comments and on projects, follows and unfollows
 * users, pages further projects and renders rich text. Most toggles pass a list position that the
 * view gets back with a success flag, and setComments also carries the total comment count.
 */
package com.nordelin.tjhx.mvp.contract;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.ModelFullScreenBean;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 模型详情
 */

public interface ModelDetailContract {

    interface Presenter extends BasePresenter {

        void getComments(long projectId, int page, int pageSize);

        /**
         * Takes no position, and the view gets the result through setParentCommentSubmitted as a
         * CommentBean.
         */
        void submitParentComment(long fromUid, long targetUid, String content);

        /**
         * position is handed back in setSubCommentSubmitted.
         */
        void submitSubComment(int position, long fromUid, long targetUid, long pid, long toUid, String content, long toId);

        /**
         * id is a single long here, while the project like methods also take fromUid.
         */
        void plusLike(int position, long id);

        void minusLike(int position, long id);

        void plusLikeProject(int position, long fromUid, long projectId);

        void minusLikeProject(int position, long fromUid, long projectId);

        /**
         * setProjectDetail receives the same viewPost flag together with the ProjectDetailBean.
         */
        void getProjectDetail(long projectId, boolean viewPost);

        void followTo(int position, long nordelinUserId);

        void unFollowTo(int position, long nordelinUserId);

        /**
         * nordelinUserId is marked NonNull. Ids and other parameters go in as two separate String
         * maps.
         */
        void getProjects(@NonNull String nordelinUserId, HashMap<String, String> idsMap, HashMap<String, String> paramsMap);

        void setRichText(TextView TextView, String info);

        /**
         * Takes a File together with a ModelFullScreenBean and the manager user id as a String.
         */
        void addFootmark(File file, ModelFullScreenBean bean, String managerUserId);
    }

    interface View extends BaseView {

        void setComments(List<CommentBean> comments, long commentsCount, boolean isLastPage);

        /**
         * The wildcard lets a list of any ModelFullScreenBean subtype be delivered.
         */
        void setProjects(List<? extends ModelFullScreenBean> projects, boolean isLastPage);

        void setParentCommentSubmitted(CommentBean comment);

        void setSubCommentSubmitted(int position, SubCommentBean bean);

        void setPlusLikeRet(int position, boolean success);

        void setMinusLikeRet(int position, boolean success);

        void setPlusLikeProjectRet(int position, boolean success);

        void setMinusLikeProjectRet(int position, boolean success);

        void setProjectDetail(ProjectDetailBean bean, boolean viewPost);

        void followToRet(int position, boolean success);

        void unFollowToRet(int position, boolean success);

        /**
         * This callback is separate from the isLastPage flag passed to setProjects.
         */
        void finishLoadMore(boolean success);
    }
}
