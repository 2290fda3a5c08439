package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.mvp.model.entity.AdPositionBean;

import java.util.List;

import rx.Observable;

public class AdPositionMgtModel{
    public Observable<BaseNordelinResponse<AdPositionBean>> createAdPosition(long categoryId, String name, String intro, double price){
        return BaseClient.getNordelinApi().createAdPosition(categoryId, name, intro, price);
    }

    /**
     * categoryId and positionId together pick the position; enabled is sent on every edit.
     */
    public Observable<BaseNordelinResponse<AdPositionBean>> editAdPosition(long categoryId, long positionId, String name, double price, boolean enabled){
        return BaseClient.getNordelinApi().editAdPosition(categoryId, positionId, name, price, enabled);
    }

    /**
     * Deletion is keyed by categoryId and positionIds, not by a single positionId.
     */
    public Observable<BaseNordelinResponse> deleteAdPosition(long categoryId, String positionIds){
        return BaseClient.getNordelinApi().deleteAdPosition(categoryId, positionIds);
    }

    public Observable<BaseNordelinResponse<List<AdPositionBean>>> getMyAdPositions(long categoryId){
        return BaseClient.getNordelinApi().getMyAdPositions(categoryId);
    }

    /**
     * The app id is fixed in this literal and only path varies; keep it the same as in
     * AdPromotionTaskDetailModel.
     */
    public Observable<BaseNordelinResponse<WxMiniProgramCodeBean>> getWxMiniProgramCode(String path) {
        return BaseClient.getNordelinApi().getWxMiniProgramCode("YOUR_WX_MINI_PROGRAM_APP_ID", path);
    }

}
