/*
 * Holds one URL string, set by the constructor and replaceable through its setter.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class UrlBean {
    private String url;

    public UrlBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
