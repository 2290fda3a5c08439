/*
 * Carries an id and two image URL strings through plain getters and setters; nothing links the two
 * URLs or checks their form.
 */
package com.nordelin.tjhx.bean.callback;

public class SpaceCoverBean {
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long id;
    private String picUrl;
    private String workspaceCoverUrl;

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

    public String getWorkspaceCoverUrl() {
        return workspaceCoverUrl;
    }

    public void setWorkspaceCoverUrl(String workspaceCoverUrl) {
        this.workspaceCoverUrl = workspaceCoverUrl;
    }
}
