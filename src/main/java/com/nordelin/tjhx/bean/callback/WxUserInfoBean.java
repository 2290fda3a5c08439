/*
 * Holds a nickname and an avatar URL as plain strings, each with a getter and setter; both stay
 * null until set.
 */
package com.nordelin.tjhx.bean.callback;

public class WxUserInfoBean {
    private String nickname;
    private String avatarUrl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
