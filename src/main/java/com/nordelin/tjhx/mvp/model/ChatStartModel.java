package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

/**
 * 发起聊天
 */

public class ChatStartModel {
    /**
     * 获取关注列表
     *
     * @param keyword 关键字
     * @param page 页数
     * @param size 显示条数
     * @return 分页的关注列表
     */
    public Observable<BaseNordelinResponse<Pagelist<FollowBean>>> getFollows(String keyword, int page, int size) {
        // Goes through BaseClient rather than SealsClient, so no AES code or TOKEN is passed here.
        // page and size are not range-checked.
        return BaseClient.getNordelinApi().getFollows(keyword, page, size);
    }
}
