/*
 * Creates a cover work by sending one multipart file part plus a map of form fields, each an
 * OkHttp RequestBody, to the shared BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class CreateCoverWorkModel {


    public Observable<BaseNordelinResponse> createCoverWork(MultipartBody.Part file, Map<String, RequestBody> params){
        return BaseClient.getNordelinApi().createCoverWork(file, params);
    }
}
