package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.SenderContractBean;

import rx.Observable;

public class SentContractsModel {

    public Observable<BaseNordelinResponse<Pagelist<SenderContractBean>>> getSentContracts(
            String keyword, int pageNum, int pageSize) {
        // keyword, pageNum and pageSize are forwarded as given; this model adds no filtering or
        // paging of its own.
        return BaseClient.getNordelinApi().getSentContracts(keyword, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse> cancelContract(long contractId) {
        return BaseClient.getNordelinApi().cancelContract(contractId);
    }
}
