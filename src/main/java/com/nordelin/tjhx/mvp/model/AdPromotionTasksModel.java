package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class AdPromotionTasksModel{
    /**
     * Order is longitude, then latitude; the boxed Doubles may be null, pageNo and pageSize may
     * not.
     */
    public Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> getAdPromotionTasks(String keyword, Double longitude, Double latitude, Double radius, int pageNo, int pageSize) {
        return BaseClient.getNordelinApi().getAdPromotionTasks(keyword, longitude, latitude, radius, pageNo, pageSize);
    }
}
