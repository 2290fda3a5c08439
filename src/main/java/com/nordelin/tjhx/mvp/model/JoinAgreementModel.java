/*
 * Wraps the join-agreement requests on BaseClient's API: the retained-parameter list, the
 * agreement for a business type, and saving an agreement. The save call returns a raw
 * BaseNordelinResponse with no typed data.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.JoinAgreementBean;
import com.nordelin.tjhx.bean.callback.RetainedParamBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class JoinAgreementModel {

    public Observable<BaseNordelinResponse<List<RetainedParamBean>>> getRetainedParamList() {
        return BaseClient.getNordelinApi().getRetainedParamList();
    }

    public Observable<BaseNordelinResponse<JoinAgreementBean>> getJoinAgreement(String bizType) {
        return BaseClient.getNordelinApi().getJoinAgreement(bizType);
    }

    /**
     * 保存合同
     * @param part
     * @param reqBody
     * @return
     */
    public Observable<BaseNordelinResponse> saveJoinAgreement(MultipartBody.Part part, RequestBody reqBody) {
        // The caller builds both the file part and the request body; they are passed through
        // unchanged.
        return BaseClient.getNordelinApi().saveJoinAgreement(part, reqBody);
    }
}
