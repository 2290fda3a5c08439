/*
 * Holds one image code URL string behind a getter and setter, on top of BaseBean.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class ImageCodeBean extends BaseBean {
    private String imgCodeUrl;

    public String getImgCodeUrl() {
        return imgCodeUrl;
    }

    public void setImgCodeUrl(String imgCodeUrl) {
        this.imgCodeUrl = imgCodeUrl;
    }
}
