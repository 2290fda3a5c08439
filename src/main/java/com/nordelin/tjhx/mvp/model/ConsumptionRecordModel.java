/*
 * Fetches paged consumption records for one customer, with one method per record kind, each
 * passing its arguments unchanged to the shared BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.model.entity.ConsumptionRecordBean;

import rx.Observable;

public class ConsumptionRecordModel  {
    /**
     * beginTime and endTime go through as raw strings, so the caller must produce whatever format
     * the server expects; page and size are not checked.
     */
    public Observable<BaseNordelinResponse<Pagelist<ConsumptionRecordBean>>> getOssConsumptionRecords(long customerId, String beginTime, String endTime, int page, int size){
        return BaseClient.getNordelinApi().getOssConsumptionRecords(customerId, beginTime, endTime, page, size);
    }

    public Observable<BaseNordelinResponse<Pagelist<ConsumptionRecordBean>>> getCdnConsumptionRecords(long customerId, String beginTime, String endTime, int page, int size){
        return BaseClient.getNordelinApi().getCdnConsumptionRecords(customerId, beginTime, endTime, page, size);
    }

}
