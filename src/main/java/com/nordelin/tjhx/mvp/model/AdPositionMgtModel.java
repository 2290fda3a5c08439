package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.mvp.model.entity.AdPositionBean;

import java.util.List;

import rx.Observable;

public class AdPositionMgtModel{
    public Observable<BaseNordelinResponse<AdPositionBean>> createAdPosition(long modelId, String description, String name, double price){
        return BaseClient.getNordelinApi().createAdPosition(modelId, description, name, price);
    }

    /**
     * modelId and positionId together pick the position; enabled is sent on every edit.
     */
    public Observable<BaseNordelinResponse<AdPositionBean>> editAdPosition(long modelId, long positionId, String description, double price, boolean enabled){
        return BaseClient.getNordelinApi().editAdPosition(modelId, positionId, description, price, enabled);
    }

    /**
     * Deletion is keyed by positionInfoId alone, not by modelId and positionId.
     */
    public Observable<BaseNordelinResponse> deleteAdPosition(long positionInfoId, String message){
        return BaseClient.getNordelinApi().deleteAdPosition(positionInfoId, message);
    }

    public Observable<BaseNordelinResponse<List<AdPositionBean>>> getMyAdPositions(long modelId){
        return BaseClient.getNordelinApi().getMyAdPositions(modelId);
    }

    /**
     * The app id is fixed in this literal and only model varies; keep it the same as in
     * AdPromotionTaskDetailModel.
     */
    public Observable<BaseNordelinResponse<WxMiniProgramCodeBean>> getWxMiniProgramCode(String model) {
        return BaseClient.getNordelinApi().getWxMiniProgramCode("YOUR_WX_MINI_PROGRAM_APP_ID", model);
    }

}
