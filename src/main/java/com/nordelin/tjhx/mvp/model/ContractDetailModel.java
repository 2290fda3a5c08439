/*
 * Signs the contract with the given id through the shared BaseClient API; the response is untyped
 * and carries no payload type.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class ContractDetailModel {

    public Observable<BaseNordelinResponse> signContract(long id){
        return BaseClient.getNordelinApi().signContract(id);
    }
}
