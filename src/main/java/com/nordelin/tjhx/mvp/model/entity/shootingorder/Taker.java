/*
 * Mutable record of one person: a numeric uid, a name, an avatar image URL, contact text and an
 * instant-messaging username, all filled through setters.
 */
package com.nordelin.tjhx.mvp.model.entity.shootingorder;

public class Taker {
    /**
     * A primitive long, so an unset uid reads as 0 rather than null.
     */
    private long uid;
    private String name;
    private String avatarUrl;
    private String contact;
    private String imUsername;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getImUsername() {
        return imUsername;
    }

    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }
}
