/*
 * Carries the user id returned after login authentication, readable only through its getter.
 */
package com.nordelin.tjhx.bean.callback;

/**
 * alpcer登录鉴权后的回调类
 */
public class NordelinLoginBean {
    private long uid;  //用户id

    public long getUid() {
        return uid;
    }
}
