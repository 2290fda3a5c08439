package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class AdOrderPlaceMarketDetailModel{
    /**
     * addressId is a String here, unlike the long ids elsewhere; jobState is passed unchanged.
     */
    public Observable<BaseNordelinResponse> placeAdOrderAgency(long modelId, String positionInfosJsonStr, String addressId, int jobState){
        return BaseClient.getNordelinApi().placeAdOrderAgency(modelId, positionInfosJsonStr, addressId, jobState);
    }

    /**
     * Takes the same arguments as AdMarketDetailModel.saveTags but makes a separate API call.
     */
    public Observable<BaseNordelinResponse> saveTagsAgency(long modelId, String keyGroups){
        return BaseClient.getNordelinApi().saveTagsAgency(modelId, keyGroups);
    }
}
