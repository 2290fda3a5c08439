/*
 * Holds two app address strings, one for Android and one for iOS, read and written through plain
 * accessors.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

/**
 * Both fields stay null until set, so callers must handle a missing address.
 */
public class SingleUrlBean extends BaseBean {

    /**
     * androidNoSingleUrl : app地址
     * iosNoSingleUrl : app地址
     */

    private String androidNoSingleUrl;
    private String iosNoSingleUrl;

    public String getAndroidNoSingleUrl() {
        return androidNoSingleUrl;
    }

    public void setAndroidNoSingleUrl(String androidNoSingleUrl) {
        this.androidNoSingleUrl = androidNoSingleUrl;
    }

    public String getIosNoSingleUrl() {
        return iosNoSingleUrl;
    }

    public void setIosNoSingleUrl(String iosNoSingleUrl) {
        this.iosNoSingleUrl = iosNoSingleUrl;
    }
}
