package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;

import rx.Observable;

public class MusicLibraryTopModel {

    /**
     * rand, page and size go through unchanged. Results come back as a Pagelist of
     * BackgroundMusicEntity.
     */
    public Observable<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>> getRecommendedBgms(long rand, int page, int size){
        return BaseClient.getNordelinApi().getRecommendedBgms(rand, page, size);
    }
}
