/*
 * Loads one promotion task's detail by recvId and fetches a WeChat mini program code for a path,
 * forwarding both to the shared API client.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;

import rx.Observable;

public class AdPromotionTaskDetailModel{
    /**
     * longitude and latitude are boxed Doubles and may be null.
     */
    public Observable<BaseNordelinResponse<AdPromotionTaskBean>> getAdPromotionTaskDetail(long recvId, Double longitude, Double latitude){
        return BaseClient.getNordelinApi().getAdPromotionTaskDetail(recvId, longitude, latitude);
    }

    /**
     * Uses the same fixed app id literal as AdPositionMgtModel.getWxMiniProgramCode; only path
     * varies.
     */
    public Observable<BaseNordelinResponse<WxMiniProgramCodeBean>> getWxMiniProgramCode(String path) {
        return BaseClient.getNordelinApi().getWxMiniProgramCode("YOUR_WX_MINI_PROGRAM_APP_ID", path);
    }
}
