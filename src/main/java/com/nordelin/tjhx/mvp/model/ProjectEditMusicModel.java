/*
 * Fetches one page of background-music entries from the Nordelin API. keyword, page and pageSize
 * go over unchanged, so page numbering and page-size limits are whatever the API uses.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.GetBgmsBean;

import rx.Observable;

public class ProjectEditMusicModel {

    /**
     * 获取配乐列表
     *
     * @param keyword 搜索关键字，没有关键字时，可以不传
     */
    public Observable<BaseNordelinResponse<GetBgmsBean>> getBgms(String keyword,
                                                               int page, int pageSize) {
        return BaseClient.getNordelinApi().getBgms(keyword, page, pageSize);
    }
}
