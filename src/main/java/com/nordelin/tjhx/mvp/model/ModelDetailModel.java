/*
 * Gathers Nordelin API calls for project detail and discovery: several searches driven by a
 * caller-built HashMap of query parameters, the project detail and its paged comments, posting
 * top-level and reply comments, likes, follows, and adding a footmark with a photo. The search
 * maps are forwarded without being read or checked, so their keys and values are entirely up to
 * the caller. No state is held; each method gets the API from BaseClient on every call.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.FootmarkBean;
import com.nordelin.tjhx.bean.callback.GetCommentsBean;
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ModelDetailModel {

    public Observable<BaseNordelinResponse<Pagelist<ProjectShowBean>>> searchRecommendsProject(HashMap<String, String> map) {
        return BaseClient.getNordelinApi().searchRecommendsProject(map);
    }

    public Observable<BaseNordelinResponse<SearchProjectsBean>> searchNearProject(HashMap<String, String> map) {
        return BaseClient.getNordelinApi().searchNearProject(map);
    }

    /**
     * The token travels as its own argument next to the search map, not as a map entry.
     */
    public Observable<BaseNordelinResponse<SearchProjectsBean>> getPersonalProjects(String token, HashMap<String, String> searchParameter) {
        return BaseClient.getNordelinApi().getPersonalProjects(token, searchParameter);
    }

    /**
     * Takes the id as a String plus a map, unlike MineFootmarksModel.getRecommendedList, which
     * takes a long refererUid and typed filter arguments.
     */
    public Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getRecommendedList(String id, HashMap<String, String> searchParameter) {
        return BaseClient.getNordelinApi().getRecommendedList(id, searchParameter);
    }

    /**
     * A map-based form of the recommended-list search; MineFootmarksModel.getMyRecommendedList
     * reaches the API through a different overload with typed arguments.
     */
    public Observable<BaseNordelinResponse<Pagelist<FootmarkBean>>> getMyRecommendedList(HashMap<String, String> searchParameter) {
        return BaseClient.getNordelinApi().getMyRecommendedList(searchParameter);
    }

    public Observable<BaseNordelinResponse<SearchProjectsBean>> searchProject(HashMap<String, String> searchParameter) {
        return BaseClient.getNordelinApi().searchProject(searchParameter);
    }

    public Observable<BaseNordelinResponse<Pagelist<LookAroundBean>>> searchLookAroundItems(HashMap<String, String> searchParameter) {
        return BaseClient.getNordelinApi().searchLookAroundItems(searchParameter);
    }

    /**
     * A map-based form of getMyProjects; MineWorksModel offers a form with keyword, page and
     * pageSize instead.
     */
    public Observable<BaseNordelinResponse<SearchProjectsBean>> getMyProjects(HashMap<String, String> searchParameter) {
        return BaseClient.getNordelinApi().getMyProjects(searchParameter);
    }

    public Observable<BaseNordelinResponse<ProjectDetailBean>> getProjectDetail(long projectId){
        return BaseClient.getNordelinApi().getProjectDetail(projectId);
    }

    /**
     * id, page and size are forwarded with no range checks, so paging rules are the server's.
     */
    public Observable<BaseNordelinResponse<GetCommentsBean>> getComments(long id,int page, int size){
        return BaseClient.getNordelinApi().getComments(id,page,size);
    }

    /**
     * Arguments go in the order fromUid, targetUid, content; both ids are longs, so swapping them
     * still compiles.
     */
    public Observable<BaseNordelinResponse<CommentBean>> submitParentComment(long fromUid, long targetUid, String content){
        return BaseClient.getNordelinApi().submitParentComment(fromUid,targetUid,content);
    }

    /**
     * The API call keeps the declared order: fromUid, targetUid, pid, toUid, content, then toId.
     * Swapping two of the long ids still compiles, so check the
     * order when editing.
     */
    public Observable<BaseNordelinResponse<SubCommentBean>> submitSubComment(long fromUid, long targetUid
            , long pid, long toUid, String content,
                                                   long toId){
        return BaseClient.getNordelinApi().submitSubComment(fromUid,targetUid,pid,toUid,content,toId);
    }

    /**
     * plusLike and minusLike take a single id, while the Project variants below take fromUid and
     * modelUid.
     */
    public Observable<BaseNordelinResponse> plusLike(long id){
        return BaseClient.getNordelinApi().plusLike(id);
    }

    public Observable<BaseNordelinResponse> minusLike(long id){
        return BaseClient.getNordelinApi().minusLike(id);
    }

    public Observable<BaseNordelinResponse> plusLikeProject(long fromUid, long modelUid){
        return BaseClient.getNordelinApi().plusLikeProject(fromUid,modelUid);
    }

    public Observable<BaseNordelinResponse> minusLikeProject(long fromUid, long modelUid){
        return BaseClient.getNordelinApi().minusLikeProject(fromUid,modelUid);
    }

    /**
     * followTo and unFollowTo are separate calls that take the same id, so the caller must know
     * the current follow state to pick one.
     */
    public Observable<BaseNordelinResponse> followTo(long id){
        return BaseClient.getNordelinApi().followTo(id);
    }

    public Observable<BaseNordelinResponse> unFollowTo(long id){
        return BaseClient.getNordelinApi().unFollowTo(id);
    }

    /**
     * photo is sent as one multipart part, and partMap carries the remaining form fields as
     * RequestBody values keyed by name.
     */
    public Observable<BaseNordelinResponse> addFootmark(MultipartBody.Part photo, Map<String, RequestBody> partMap){
        return BaseClient.getNordelinApi().addFootmark(photo,partMap);
    }
}
