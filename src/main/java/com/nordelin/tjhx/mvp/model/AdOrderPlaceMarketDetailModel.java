/*
 * Places an ad order and saves tags through the agency endpoints, forwarding arguments unchanged
 * and returning each Observable as is.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class AdOrderPlaceMarketDetailModel{
    /**
     * startDate is a String here; weeks is passed unchanged.
     */
    public Observable<BaseNordelinResponse> placeAdOrderAgency(long modelId, String positionIds, String startDate, int weeks){
        return BaseClient.getNordelinApi().placeAdOrderAgency(modelId, positionIds, startDate, weeks);
    }

    /**
     * Takes the same arguments as AdMarketDetailModel.saveTags but calls saveTagsAgency instead.
     */
    public Observable<BaseNordelinResponse> saveTagsAgency(long modelId, String keyGroups){
        return BaseClient.getNordelinApi().saveTagsAgency(modelId, keyGroups);
    }
}
