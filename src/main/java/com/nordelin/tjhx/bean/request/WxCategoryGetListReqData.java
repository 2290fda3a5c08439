/*
 * Carries a single category ID, which defaults to 0 if it is never set.
 */
package com.nordelin.tjhx.bean.request;

public class WxCategoryGetListReqData {

    private long f_cat_id;//分类ID

    public long getF_cat_id() {
        return f_cat_id;
    }

    public void setF_cat_id(long f_cat_id) {
        this.f_cat_id = f_cat_id;
    }
}
