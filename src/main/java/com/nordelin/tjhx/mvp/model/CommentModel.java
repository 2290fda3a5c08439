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

    public Observable<BaseNordelinResponse<CommentBean>> submitParentComment(long resourceId, long pro_id, String content) {
        return BaseClient.getNordelinApi().submitParentComment(resourceId, pro_id, content);
    }

    /**
     * Needs the parent id, both user ids and beacuid, passed through in exactly this order.
     */
    public Observable<BaseNordelinResponse<SubCommentBean>> submitSubComment(long parentId, long userid, long be_userid, long resourceId, String content, long beacuid) {
        return BaseClient.getNordelinApi().submitSubComment(parentId, userid, be_userid, resourceId, content, beacuid);
    }

    /**
     * Like and unlike are separate calls keyed only by resourceId; no local state is kept, so a
     * repeated plusLike is sent like the first.
     */
    public Observable<BaseNordelinResponse> plusLike(long resourceId) {
        return BaseClient.getNordelinApi().plusLike(resourceId);
    }

    public Observable<BaseNordelinResponse> minusLike(long resourceId) {
        return BaseClient.getNordelinApi().minusLike(resourceId);
    }
}
