/*
 * Makes the project's network calls on the Nordelin API: loading the project and a page of its
 * comments, posting top-level comments and replies, and liking and unliking comments and projects.
 * It also follows and unfollows users and uploads a footmark. Every method forwards its arguments
 * unchanged to BaseClient.getNordelinApi() and returns that Observable, so results arrive wrapped
 * in BaseNordelinResponse. The like, follow and footmark calls use the raw type and carry no typed
 * payload. Paired calls such as plusLike and minusLike are independent requests, and keeping them
 * in step with the UI is the caller's job.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.GetCommentsBean;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Uses BaseClient's Nordelin API, whose results come wrapped in BaseNordelinResponse, instead of the
 * Seals client with its AES code and token arguments.
 */
public class ProjectDetailModel {

    public Observable<BaseNordelinResponse<ProjectDetailBean>> getProjectDetail(long projectId) {
        return BaseClient.getNordelinApi().getProjectDetail(projectId);
    }

    //获取评论列表
    public Observable<BaseNordelinResponse<GetCommentsBean>> getComments(long projectId, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getComments(projectId, pageNum, pageSize);
    }

    //提交主评论
    public Observable<BaseNordelinResponse<CommentBean>> submitParentComment(long fromUid, long targetUid, String comment) {
        return BaseClient.getNordelinApi().submitParentComment(fromUid, targetUid, comment);
    }

    //回复评论
    public Observable<BaseNordelinResponse<SubCommentBean>> submitSubComment(long fromUid, long targetUid,
                                                                   long pid, long toUid, String comment, long toId) {
        // All six values go by position and five are long, so swapping pid, toUid or toId still
        // compiles. Keep the order matching the client method.
        return BaseClient.getNordelinApi().submitSubComment(fromUid, targetUid, pid, toUid, comment, toId);
    }

    //评论点赞
    public Observable<BaseNordelinResponse> plusLike(long commentId) {
        return BaseClient.getNordelinApi().plusLike(commentId);
    }

    //评论取消点赞
    public Observable<BaseNordelinResponse> minusLike(long commentId) {
        return BaseClient.getNordelinApi().minusLike(commentId);
    }

    //作品点赞
    public Observable<BaseNordelinResponse> plusLikeProject(long fromUid, long modelUid) {
        return BaseClient.getNordelinApi().plusLikeProject(fromUid, modelUid);
    }

    //作品取消点赞
    public Observable<BaseNordelinResponse> minusLikeProject(long fromUid, long modelUid) {
        return BaseClient.getNordelinApi().minusLikeProject(fromUid, modelUid);
    }

    //关注用户
    public Observable<BaseNordelinResponse> followTo(long uid) {
        return BaseClient.getNordelinApi().followTo(uid);
    }

    //取消关注用户
    public Observable<BaseNordelinResponse> unFollowTo(long uid) {
        return BaseClient.getNordelinApi().unFollowTo(uid);
    }

    //添加流水
    public Observable<BaseNordelinResponse> addFootmark(MultipartBody.Part file, Map<String, RequestBody> params) {
        // file travels as its own multipart part, while params holds the remaining form fields
        // keyed by name.
        return BaseClient.getNordelinApi().addFootmark(file, params);
    }


}
