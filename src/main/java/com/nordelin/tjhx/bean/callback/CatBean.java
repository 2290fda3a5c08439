/*
 * Extends Cat with a single extra cat_name string, held with a plain getter and setter.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.wxstore.Cat;

public class CatBean extends Cat {

    private String cat_name;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }
}
