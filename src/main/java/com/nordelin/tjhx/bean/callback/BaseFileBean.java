package com.nordelin.tjhx.bean.callback;

public class BaseFileBean {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
