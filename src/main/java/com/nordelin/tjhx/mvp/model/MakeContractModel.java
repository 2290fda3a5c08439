/*
 * Sends two contract requests through BaseClient's API, both keyed by a quote-management id and a
 * template id. One fetches a contract image URL, and the other sends the contract with a signed
 * URL to a customer uid.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.mvp.model.entity.UrlBean;

import rx.Observable;

public class MakeContractModel {

    public Observable<BaseNordelinResponse<UrlBean>> getContractImage(long quoteManagementId, long templateId) {
        return BaseClient.getNordelinApi().getContractImage(quoteManagementId, templateId);
    }

    /**
     * signedUrl is passed as given and is not checked here.
     */
    public Observable<BaseNordelinResponse> sendContract(long quoteManagementId, long templateId, String signedUrl, long customerUid) {
        return BaseClient.getNordelinApi().sendContract(quoteManagementId, templateId, signedUrl, customerUid);
    }
}
