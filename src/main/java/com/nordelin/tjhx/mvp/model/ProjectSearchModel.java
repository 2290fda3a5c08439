package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import java.util.List;

import rx.Observable;

public class ProjectSearchModel {

    public Observable<BaseNordelinResponse<List<String>>> getHottestSearchWords(long topNum) {
        // topNum is forwarded unchanged; the result is a plain list of words with no
        // paging.
        return BaseClient.getNordelinApi().getHottestSearchWords(topNum);
    }
}
