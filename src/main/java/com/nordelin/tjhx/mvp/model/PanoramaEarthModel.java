package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;

import rx.Observable;

public class PanoramaEarthModel {
    /**
     * Recommendations are seeded by rand and paged; page and pageSize pass through
     * unchanged.
     */
    public Observable<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>> getRecommendedBgms(long rand, int page, int pageSize) {
        return BaseClient.getNordelinApi().getRecommendedBgms(rand, page, pageSize);
    }
}
