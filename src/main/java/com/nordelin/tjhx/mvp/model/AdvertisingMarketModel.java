package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;

import rx.Observable;

public class AdvertisingMarketModel{
    /**
     * Order is radius, longitude, latitude; all three are boxed and may be null.
     */
    public Observable<BaseNordelinResponse<Pagelist<AdCategoryBean>>> getAdCategories(String keyword, Double radius, Double longitude, Double latitude, int pageNo, int pageSize) {
        return BaseClient.getNordelinApi().getAdCategories(keyword, radius, longitude, latitude, pageNo, pageSize);
    }
}
