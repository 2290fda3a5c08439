/*
 * Uploads a business card or a business license, each sent as a single multipart part, and submits
 * an identity application, all through BaseClient's API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.UploadFileBean;

import okhttp3.MultipartBody;

import rx.Observable;

public class CertificationApplyModel {

    public Observable<BaseNordelinResponse<UploadFileBean>> uploadBusinessCard(MultipartBody.Part file) {
        return BaseClient.getNordelinApi().uploadBusinessCard(file);
    }

    public Observable<BaseNordelinResponse<UploadFileBean>> uploadBusinessLicense(MultipartBody.Part file) {
        return BaseClient.getNordelinApi().uploadBusinessLicense(file);
    }

    /**
     * identity is a numeric id and data a string, both sent as given, and the reply is an untyped
     * status wrapper.
     */
    public Observable<BaseNordelinResponse> applyIdentity(long identity, String data) {
        return BaseClient.getNordelinApi().applyIdentity(identity, data);
    }
}
