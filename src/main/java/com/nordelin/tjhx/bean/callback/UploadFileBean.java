/*
 * Holds one url string, null until set, stored and returned unchanged.
 */
package com.nordelin.tjhx.bean.callback;

public class UploadFileBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
