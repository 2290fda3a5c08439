package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

/**
 * A category of a work: the category itself (id, name, ...) with its tags, each marked selected or
 * not. The tags editors list the selected ones among their categories.
 */
public class CategoryBean extends CategoryEntity {
    private List<TagBean> tags;

    public List<TagBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }
}
