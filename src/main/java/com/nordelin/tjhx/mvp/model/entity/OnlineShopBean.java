/*
 * Pairs a shop type with a link, both plain strings that read null until set and are not
 * validated.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class OnlineShopBean {
    private String type;
    private String link;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
