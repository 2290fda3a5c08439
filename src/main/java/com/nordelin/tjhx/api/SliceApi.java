/*
 * Retrofit service for model authorization. It pages through models that can be authorized, grants
 * chosen models to phone numbers or device codes, and cancels an authorization by id through two
 * paths that differ in one segment.
 */
package com.nordelin.tjhx.api;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.bean.callback.PCAuthResultBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.SliceModelBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

/**
 * Retrofit expands the array parameters into repeated query pairs, one per element. The cancel
 * calls return a Single, which gives one response or one error.
 */
public interface SliceApi {

    /**
     * 查询所有可授权的模型
     */
    @GET("c/canAuthorizeWorksList")
    Observable<BaseNordelinResponse<Pagelist<SliceModelBean>>> getCanAuthorizeModels(@Query("q") String q, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /**
     * 授权模型给指定手机号或/和手机编号
     */
    @POST("c/authorizeWorks")
    Observable<BaseNordelinResponse<List<PCAuthResultBean>>> authorizeWorks(@Query("worksUids") long[] worksUids, @Query("phoneOrCodes") String[] phoneOrCodes);

    /**
     * 取消模型授权
     */
    @POST("c/authorizeWorks/{authorizationId}/cancel")
    Single<BaseNordelinResponse> cancelAuthorizeWorks(@Path("authorizationId") String authorizationId);

    /**
     * 取消模型授权 自己授权
     */
    @POST("c/authorizedWorks/{authorizationId}/cancel")
    Single<BaseNordelinResponse> cancelAuthorizedWorks(@Path("authorizationId") String authorizationId);

}
