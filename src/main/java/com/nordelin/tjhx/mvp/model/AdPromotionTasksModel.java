package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class AdPromotionTasksModel{
    /**
     * Order is radius, longitude, latitude; the boxed Doubles may be null, pageNo and pageSize may
     * not.
     */
    public Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getAdPromotionTasks(String keyword, Double radius, Double longitude, Double latitude, int pageNo, int pageSize) {
        return BaseClient.getNordelinApi().getAdPromotionTasks(keyword, radius, longitude, latitude, pageNo, pageSize);
    }
}
