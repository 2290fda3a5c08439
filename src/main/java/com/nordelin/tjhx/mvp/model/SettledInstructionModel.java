package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class SettledInstructionModel {
    /**
     * 保存空间签入请求
     */
    public Observable<BaseNordelinResponse> saveJoinAgreement(MultipartBody.Part file, String bizType) {
        // The bizType is sent as a raw UTF-8 text/plain part. A null bizType throws when the
        // body is built.
        return BaseClient.getNordelinApi().saveJoinAgreement(file, RequestBody.create(MediaType.parse("text/plain"), bizType));
    }
}
