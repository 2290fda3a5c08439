/*
 * Pairs a numeric id with a title string; the accessors store and return the values unchanged, and
 * an unset id reads as 0.
 */
package com.nordelin.tjhx.bean.callback;

public class SpaceInstructionBean {
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
