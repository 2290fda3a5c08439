package com.nordelin.tjhx.bean.callback;

import java.util.List;

public class CategoryBean {
    private List<TagBean> tags;

    public List<TagBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }
}
