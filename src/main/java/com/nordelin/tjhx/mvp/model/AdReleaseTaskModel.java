package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class AdReleaseTaskModel{
    /**
     * latitude and longitude are primitives and so always sent; only radius may be null.
     */
    public Observable<BaseNordelinResponse> commitAdPositionPromotionTask(long positionId, String authorRefId, double budget, int done, String remark, String workName, double latitude, double longitude, Double radius, String tags) {
        return BaseClient.getNordelinApi().commitAdPositionPromotionTask(positionId, authorRefId, budget, done, remark, workName, latitude, longitude, radius, tags);
    }

}
