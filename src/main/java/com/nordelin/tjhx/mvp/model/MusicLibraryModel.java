/*
 * Loads the background-music library's tag list and its top tracks from the Nordelin API, keeping
 * no state of its own.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.BgmTagBean;
import com.nordelin.tjhx.bean.callback.TopBgmBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class MusicLibraryModel {

    /**
     * Takes no arguments and returns the whole tag list in one response, with no paging.
     */
    public Observable<BaseNordelinResponse<List<BgmTagBean>>> getBgmTags() {
        return BaseClient.getNordelinApi().getBgmTags();
    }

    /**
     * The result groups TopBgmBean lists under string keys. top is forwarded unchanged.
     */
    public Observable<BaseNordelinResponse<Map<String, List<TopBgmBean>>>> getTopBgms(String top) {
        return BaseClient.getNordelinApi().getTopBgms(top);
    }
}
