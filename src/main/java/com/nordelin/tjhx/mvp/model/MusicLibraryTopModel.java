package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;

import rx.Observable;

public class MusicLibraryTopModel {

    /**
     * tag, page and size go through unchanged. Results come back as a Pagelist of
     * BackgroundMusicEntity.
     */
    public Observable<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>> getRecommendedBgms(long tag, int page, int size){
        return BaseClient.getNordelinApi().getRecommendedBgms(tag, page, size);
    }
}
