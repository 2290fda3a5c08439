/*
 * Retrofit service with one form-encoded POST that sends six string fields to a single service
 * endpoint and returns the parsed BaseSfResponse.
 */
package com.nordelin.tjhx.api;

import com.nordelin.tjhx.base.BaseSfResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SfApi {
    /**
     * With encoded set to true, Retrofit puts each field value into the form body as given, so
     * callers must pass values that are already URL-encoded.
     */
    @FormUrlEncoded
    @POST("std/service")
    Observable<BaseSfResponse> callService(
                                         @Field(value = "partnerID", encoded = true) String partnerID,
                                         @Field(value = "requestID", encoded = true) String requestID,
                                         @Field(value = "serviceCode", encoded = true) String serviceCode,
                                         @Field(value = "timestamp", encoded = true) String timestamp,
                                         @Field(value = "msgDigest", encoded = true) String msgDigest,
                                         @Field(value = "msgData", encoded = true) String msgData);

}
