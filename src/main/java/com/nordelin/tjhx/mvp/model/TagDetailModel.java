package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.GetAdsBean;

import rx.Observable;

/**
 * Both calls return the same GetAdsBean shape, one keyed by tag and the other by
 * categoryId.
 */
public class TagDetailModel {

    public Observable<BaseNordelinResponse<GetAdsBean>> getTagAds(String tag) {
        return BaseClient.getNordelinApi().getTagAds(tag);
    }

    public Observable<BaseNordelinResponse<GetAdsBean>> getCategoryAds(long categoryId) {
        return BaseClient.getNordelinApi().getCategoryAds(categoryId);
    }
}
