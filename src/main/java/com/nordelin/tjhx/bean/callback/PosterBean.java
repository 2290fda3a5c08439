/*
 * Pairs a long id with a thumbnail URL. The id defaults to 0 and the URL to null until they are
 * set.
 */
package com.nordelin.tjhx.bean.callback;

public class PosterBean {
    private long id;
    private String thumbUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
