/*
 * Pairs an idType string with a path string; the class does not interpret idType or join it with
 * path, it only stores both.
 */
package com.nordelin.tjhx.bean.callback;

public class UrlBean {
    private String idType;
    private String path;

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
