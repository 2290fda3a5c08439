package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class AdReleaseTaskModel{
    /**
     * longitude and latitude are primitives and so always sent; only radius may be null.
     */
    public Observable<BaseNordelinResponse> commitAdPositionPromotionTask(long positionId, String name, double budget, int limit, String address, String poiName, double longitude, double latitude, Double radius, String expireTime) {
        return BaseClient.getNordelinApi().commitAdPositionPromotionTask(positionId, name, budget, limit, address, poiName, longitude, latitude, radius, expireTime);
    }

}
