/*
 * Requests the list of recommended space cover pictures from the shared BaseClient API, taking no
 * arguments and returning the Observable without subscribing.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.SpaceCoverBean;

import java.util.List;

import rx.Observable;

public class RecommendedSpaceCoverModel {
    public Observable<BaseNordelinResponse<List<SpaceCoverBean>>> getRecommendedSpacePics() {
        return BaseClient.getNordelinApi().getRecommendedSpacePics();
    }
}
