/*
 * Plain holder for a category list, its description and a count. cats_cnt is stored separately
 * from cats and is not derived from the list's size here.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.wxstore.Cat;

import java.util.ArrayList;

/**
 * 所有可设置的二级类目
 */
public class WxCategorySearchBean {
    private String cats_desc;

    private int cats_cnt;

    private ArrayList<Cat> cats;

    public String getCats_desc() {
        return cats_desc;
    }

    public void setCats_desc(String cats_desc) {
        this.cats_desc = cats_desc;
    }

    public int getCats_cnt() {
        return cats_cnt;
    }

    public void setCats_cnt(int cats_cnt) {
        this.cats_cnt = cats_cnt;
    }

    public ArrayList<Cat> getCats() {
        return cats;
    }

    public void setCats(ArrayList<Cat> cats) {
        this.cats = cats;
    }
}
