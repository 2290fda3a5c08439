/*
 * Declares the Retrofit endpoints for the device's HTTP API, each returned as an RxJava
 * Observable. An instance comes from ThetaNet's Retrofit, and relative paths resolve against its
 * base URL.
 */
package com.jalnevo.retrofit;

import com.jalnevo.retrofit.response.ThetaStateResponse;
import com.jalnevo.retrofit.response.ThetaVersionRes;

import java.io.InputStream;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ThetaApi {
    @POST("osc/state")
    Observable<Response<ThetaStateResponse>> setImageCaptureMode();

    @GET("{fileId}?type=thumb")
    Observable<Response<InputStream>> getThumbnail(@Path("fileId") String fileId);

    @GET("{fileId}")
    Observable<Response<String>> getThetaImg(@Path("fileId") String fileId);

    @GET("osc/info")
    Observable<ThetaVersionRes> getThetaVersion();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @POST("/osc/checkForUpdates")
    Observable<Response<String>> checkForUpdates(@Body RequestBody object);

    @POST("osc/commands/execute")
    Observable<Response<InputStream>> getThetaLive(@Body RequestBody object);
}
