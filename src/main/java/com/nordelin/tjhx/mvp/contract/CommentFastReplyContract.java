/*
 * Declares posting a single reply comment and receiving the created SubCommentBean, with no list
 * position passed in either direction.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.SubCommentBean;

public interface CommentFastReplyContract {

    interface Presenter extends BasePresenter {

        //提交二级评论
        void submitSubComment(long fromUid, long targetUid, long parentId,
                              long toUid, String content, long toId);
    }

    interface View extends BaseView {

        //提交二级评论
        void submitSubCommentRet(SubCommentBean subCommentBeans);

    }
}
