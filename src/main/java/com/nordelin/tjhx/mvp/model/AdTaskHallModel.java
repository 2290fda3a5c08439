package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskRecvBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class AdTaskHallModel{
    /**
     * Available and received tasks take identical arguments, with longitude before latitude.
     */
    public Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getAvailableAdPromotionTasks(String keyword, Double longitude, Double latitude, Double radius, int pageNo, int pageSize) {
        return BaseClient.getNordelinApi().getAvailableAdPromotionTasks(keyword, longitude, latitude, radius, pageNo, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getRecvAdPromotionTasks(String keyword, Double longitude, Double latitude, Double radius, int pageNo, int pageSize) {
        return BaseClient.getNordelinApi().getRecvAdPromotionTasks(keyword, longitude, latitude, radius, pageNo, pageSize);
    }

    /**
     * Unlike the list calls, coordinates here are Strings, so callers must format them; latitude
     * still comes last.
     */
    public Observable<BaseNordelinResponse<AdPromotionTaskRecvBean>> recvAdPromotionTask(long taskId, String longitude, String latitude) {
        return BaseClient.getNordelinApi().recvAdPromotionTask(taskId, longitude, latitude);
    }

}
