/*
 * Lists the auth applications of one subordinate. They come back from the shared API as a single
 * unpaged List of TeamAuthAppBean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.TeamAuthAppBean;

import java.util.List;

import rx.Observable;

public class TeamAuthAppsModel {

    public Observable<BaseNordelinResponse<List<TeamAuthAppBean>>> getSubordinateAuthApps(long subordinateId) {
        return BaseClient.getNordelinApi().getSubordinateAuthApps(subordinateId);
    }

}
