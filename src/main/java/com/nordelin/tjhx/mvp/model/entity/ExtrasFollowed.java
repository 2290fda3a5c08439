/*
 * Holds the sender of a follow notice as uid, display name and avatar URL, all strings that read
 * null until set; it carries no model or comment fields.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class ExtrasFollowed {
    private String fromUid;
    private String fromName;
    private String fromAvatarUrl;

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromAvatarUrl() {
        return fromAvatarUrl;
    }

    public void setFromAvatarUrl(String fromAvatarUrl) {
        this.fromAvatarUrl = fromAvatarUrl;
    }
}
