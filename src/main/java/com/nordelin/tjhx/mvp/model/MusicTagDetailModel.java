/*
 * Fetches one page of background music entries for a given tag through the shared API client and
 * returns that client's Observable as is.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;

import rx.Observable;

public class MusicTagDetailModel {

    public Observable<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>> getBgmsByTag(String tag, int page, int pageSize) {
        return BaseClient.getNordelinApi().getBgmsByTag(tag, page, pageSize);
    }
}
