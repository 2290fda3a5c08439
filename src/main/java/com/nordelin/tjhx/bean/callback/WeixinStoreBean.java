/*
 * Pairs an originId string with a path string, stored and returned unchanged; the class does not
 * validate or combine them.
 */
package com.nordelin.tjhx.bean.callback;

public class WeixinStoreBean {
    private String originId;
    private String path;

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
