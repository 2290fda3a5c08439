package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

/**
 * 用户搜索 Model
 */
public class UserSearchModel {

    /**
     * 搜索用户
     *
     * @param keyword 搜索关键词
     * @param pageNum 页码
     * @param pageSize 每页数量
     * @return 搜索结果
     */
    public Observable<BaseNordelinResponse<Pagelist<FollowBean>>> searchUsers(String keyword, int pageNum, int pageSize) {
        // pageNum and pageSize go through unchanged, so zero or negative values are not caught on
        // this side.
        return BaseClient.getNordelinApi().searchUsers(keyword, pageNum, pageSize);
    }

    /**
     * 关注用户
     *
     * @param userId 用户ID
     * @return 操作结果
     */
    public Observable<BaseNordelinResponse> followTo(long userId) {
        return BaseClient.getNordelinApi().followTo(userId);
    }

    /**
     * 取消关注
     *
     * @param userId 用户ID
     * @return 操作结果
     */
    public Observable<BaseNordelinResponse> unFollowTo(long userId) {
        // followTo and unFollowTo are separate requests, and nothing here orders them if both are
        // issued.
        return BaseClient.getNordelinApi().unFollowTo(userId);
    }
}
