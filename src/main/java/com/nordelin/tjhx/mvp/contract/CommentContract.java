/*
 * Declares paged comment loading, posting top-level comments and replies, and liking or unliking a
 * comment. Calls that change one list row take an int position, and the matching View callback
 * carries a position as well.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;

import java.util.List;

public interface CommentContract {

    interface Presenter extends BasePresenter {

        //获取评论
        void getComments(long worksId, int pageNo, int pageSize);

        //提交一级评论
        void submitParentComment(long fromUid, long targetUid, String content);

        //提交二级评论
        void submitSubComment(int position, long fromUid, long targetUid, long parentId,
                              long toUid, String content, long toId);

        //评论点赞, 即 +赞
        void plusLike(int position, long commentId);

        //评论点踩, 即 -赞
        void minusLike(int position, long commentId);
    }

    /**
     * getCommentsRet also carries commentTotal as a long, kept separate from the size of the
     * delivered page.
     */
    interface View extends BaseView {

        //获取评论
        void getCommentsRet(List<CommentBean> commentBeans, boolean isLastPage, long commentTotal);

        //提交一级评论
        void submitParentCommentRet(CommentBean commentBean);

        //提交二级评论
        void submitSubCommentRet(int position, SubCommentBean subCommentBeans);

        /**
         * Like and unlike results return only the row position and a success flag, not an updated
         * count.
         */
        void plusLikeRet(int position, boolean success);

        void minusLikeRet(int position, boolean success);

    }
}
