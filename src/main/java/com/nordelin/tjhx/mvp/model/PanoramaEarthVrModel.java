package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Single;

public class PanoramaEarthVrModel {
    /**
     * All six fields are strings sent as given; ext is passed through uninterpreted.
     */
    public Single<BaseNordelinResponse> commitImMessage(String to, String type, String content, String sceneId, String spaceId, String ext) {
        return BaseClient.getNordelinApi().commitImMessage(to, type, content, sceneId, spaceId, ext);
    }
}
