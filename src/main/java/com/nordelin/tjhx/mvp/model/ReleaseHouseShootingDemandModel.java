package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class ReleaseHouseShootingDemandModel {
    public Observable<BaseNordelinResponse> commitHouseShootingDemand(String title, String detailedSpaceAddress, String name, String description) {
        return BaseClient.getNordelinApi().commitHouseShootingDemand(title, detailedSpaceAddress, name, description);
    }
}
