/*
 * Uploads commission protocols, either for the current account or for a named customer, and passes
 * the picture URL and rate unchanged to the shared BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class CooperationAgreementModel {

    /**
     * Unlike the customer variant below, this call sends no customer id.
     */
    public Observable<BaseNordelinResponse> uploadCommissionProtocol(String picUrl, double commissionRate){
        return BaseClient.getNordelinApi().uploadCommissionProtocol(picUrl, commissionRate);
    }

    /**
     * 上传分佣协议
     */
    public Observable<BaseNordelinResponse> uploadCommissionProtocolCustomer(long customerId, String picUrl, double commissionRate){
        return BaseClient.getNordelinApi().uploadCommissionProtocolCustomer(customerId, picUrl, commissionRate);
    }

}
