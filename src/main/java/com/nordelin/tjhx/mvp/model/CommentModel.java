/*
 * Loads comments for one resource, paged by currPage and pageSize, and posts top-level comments,
 * replies and like changes, all through BaseClient's API. Top-level posts return a CommentBean and
 * replies a SubCommentBean. Like calls return an untyped status.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.GetCommentsBean;

import rx.Observable;

public class CommentModel {

    public Observable<BaseNordelinResponse<GetCommentsBean>> getComments(long resourceId, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getComments(resourceId, currPage, pageSize);
    }

    /**
     * A top-level comment needs just the author uid, the target uid and the content.
     */
    public Observable<BaseNordelinResponse<CommentBean>> submitParentComment(long fromUid, long targetUid, String content) {
        return BaseClient.getNordelinApi().submitParentComment(fromUid, targetUid, content);
    }

    /**
     * Needs fromUid, targetUid, pid, toUid and toId, passed through in exactly this order.
     */
    public Observable<BaseNordelinResponse<SubCommentBean>> submitSubComment(long fromUid, long targetUid, long pid, long toUid, String content, long toId) {
        return BaseClient.getNordelinApi().submitSubComment(fromUid, targetUid, pid, toUid, content, toId);
    }

    /**
     * Liking and unliking are separate requests keyed by resourceId, and nothing in this class
     * prevents sending either one twice in a row.
     */
    public Observable<BaseNordelinResponse> plusLike(long resourceId) {
        return BaseClient.getNordelinApi().plusLike(resourceId);
    }

    public Observable<BaseNordelinResponse> minusLike(long resourceId) {
        return BaseClient.getNordelinApi().minusLike(resourceId);
    }
}
