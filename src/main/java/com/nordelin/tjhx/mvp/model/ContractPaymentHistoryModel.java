/*
 * Loads the payment records of one contract, by id, as a single unpaged list from the shared
 * BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ContractPaymentRecordBean;

import java.util.List;

import rx.Observable;

public class ContractPaymentHistoryModel {

    public Observable<BaseNordelinResponse<List<ContractPaymentRecordBean>>> getContractPaymentRecords(long id){
        return BaseClient.getNordelinApi().getContractPaymentRecords(id);
    }
}
