/*
 * Retrofit service for posters, each call returning an RxJava Observable of a
 * BaseNordelinResponse. Three POST calls fetch a poster code as a String, and two GET calls list
 * categories and page through the posters of one category.
 */
package com.nordelin.tjhx.api;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.PosterBean;
import com.nordelin.tjhx.bean.callback.PosterCategoryBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface NordelinApi2 {

    @POST("poster/h5/{uid}/code")
    Observable<BaseNordelinResponse<String>> getH5Poster(@Path("uid") long uid, @Query("type") String type, @Query("path") String path, @Query("posterId") long posterId);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment of the base URL, unlike the relative paths of the other calls.
     */
    @POST("/poster/mini/{uid}/code")
    Observable<BaseNordelinResponse<String>> getMiniPoster(@Path("uid") long uid, @Query("type") String type, @Query("appId") String appId, @Query("path") String path, @Query("posterId") long posterId);

    @POST("poster/current/code")
    Observable<BaseNordelinResponse<String>> getCurH5Poster(@Query("path") String path, @Query("posterId") long posterId);

    @GET("poster/categories")
    Observable<BaseNordelinResponse<List<PosterCategoryBean>>> getPosterCategories();

    @GET("posters/{categoryId}")
    Observable<BaseNordelinResponse<Pagelist<PosterBean>>> getPostersByCategory(@Path("categoryId") long categoryId, @Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
