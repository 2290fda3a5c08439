/*
 * Pairs a numeric id with a picture URL string. The id starts at 0 and the URL at null, and they
 * change only through the setters.
 */
package com.nordelin.tjhx.bean.callback;

public class OrderAssistantBean {
    private long id;
    private String picUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
