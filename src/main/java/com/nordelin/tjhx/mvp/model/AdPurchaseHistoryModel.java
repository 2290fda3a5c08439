/*
 * Fetches the ad cost summary from the shared API client with no arguments, returning its
 * Observable as is.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.AdCostSummaryBean;

import rx.Observable;

public class AdPurchaseHistoryModel{
    public Observable<BaseNordelinResponse<AdCostSummaryBean>> getAdCostSummary(){
        return BaseClient.getNordelinApi().getAdCostSummary();
    }
}
