/*
 * Reads and saves the click price of a works item through the shared API client, returning each
 * Observable unchanged and keeping no state.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.ClickPriceBean;

import rx.Observable;

public class AdClickPriceModel{
    /**
     * The reply wraps a ClickPriceBean.
     */
    public Observable<BaseNordelinResponse<ClickPriceBean>> getWorkClickPrice(long workId){
        return BaseClient.getNordelinApi().getWorkClickPrice(workId);
    }

    /**
     * Saving is keyed by worksUid, the works id that getWorkClickPrice reads by.
     */
    public Observable<BaseNordelinResponse> saveWorkClickPrice(long worksUid, double clickPrice){
        return BaseClient.getNordelinApi().saveWorkClickPrice(worksUid, clickPrice);
    }
}
