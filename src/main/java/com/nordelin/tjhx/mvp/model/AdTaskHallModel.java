package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskRecvBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class AdTaskHallModel{
    /**
     * Available and received tasks take identical arguments, with radius before longitude.
     */
    public Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getAvailableAdPromotionTasks(String keyword, Double radius, Double longitude, Double latitude, int pageNo, int pageSize) {
        return BaseClient.getNordelinApi().getAvailableAdPromotionTasks(keyword, radius, longitude, latitude, pageNo, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getRecvAdPromotionTasks(String keyword, Double radius, Double longitude, Double latitude, int pageNo, int pageSize) {
        return BaseClient.getNordelinApi().getRecvAdPromotionTasks(keyword, radius, longitude, latitude, pageNo, pageSize);
    }

    /**
     * Unlike the list calls, this takes the WeChat openid and unionid as Strings; unionid
     * comes last.
     */
    public Observable<BaseNordelinResponse<AdPromotionTaskRecvBean>> recvAdPromotionTask(long taskId, String openid, String unionid) {
        return BaseClient.getNordelinApi().recvAdPromotionTask(taskId, openid, unionid);
    }

}
