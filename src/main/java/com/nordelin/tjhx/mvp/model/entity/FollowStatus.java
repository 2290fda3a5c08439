/*
 * Integer follow states: none, one-way, and mutual.
 */
package com.nordelin.tjhx.mvp.model.entity;

public interface FollowStatus {

    /**
     * 未关注
     */
    int UNFOLLOW = 0;
    /**
     * 已关注
     */
    int FOLLOWED = 1;
    /**
     * 相互关注
     */
    int FOLLOWED_EACH_OTHER = 2;
}
