/*
 * Looks up contract customers by keyword in two ways: as a paged list or as a plain search. Both
 * forward to the shared API unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ContractCustomerBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import java.util.List;

import rx.Observable;

public class SelectContractCustomerModel {

    public Observable<BaseNordelinResponse<Pagelist<ContractCustomerBean>>> getContractCustomers(
            String keyword, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getContractCustomers(keyword, pageNum, pageSize);
    }

    /**
     * Unlike the paged call, this one passes no pageNum or pageSize and returns one List.
     */
    public Observable<BaseNordelinResponse<List<ContractCustomerBean>>> searchContractCustomers(
            String keyword) {
        return BaseClient.getNordelinApi().searchContractCustomers(keyword);
    }
}
