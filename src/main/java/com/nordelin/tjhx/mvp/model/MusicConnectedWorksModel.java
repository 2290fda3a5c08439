/*
 * Fetches one page of works linked to a background music track, returning an RxJava Single instead
 * of the Observable the other models use.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;

import rx.Single;

public class MusicConnectedWorksModel {

    /**
     * randSeed is forwarded unchanged alongside bgmId, page and size.
     */
    public Single<BaseNordelinResponse<Pagelist<ProjectShowBean>>> getBgmConnectedWorks(long bgmId, long randSeed, int page, int size){
        return BaseClient.getNordelinApi().getBgmConnectedWorks(bgmId, randSeed, page, size);
    }
}
