package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Single;

public class PanoramaEarthVrModel {
    /**
     * All six fields are strings sent as given; msgBody is passed through uninterpreted.
     */
    public Single<BaseNordelinResponse> commitImMessage(String targetType, String targetId, String fromAppKey, String fromPkgName, String msgType, String msgBody) {
        return BaseClient.getNordelinApi().commitImMessage(targetType, targetId, fromAppKey, fromPkgName, msgType, msgBody);
    }
}
