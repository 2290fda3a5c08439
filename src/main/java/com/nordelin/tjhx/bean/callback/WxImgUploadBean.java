/*
 * Holds a single temporary image URL behind a plain getter and setter.
 */
package com.nordelin.tjhx.bean.callback;

public class WxImgUploadBean {
    private String temp_img_url;

    public String getTemp_img_url() {
        return temp_img_url;
    }

    public void setTemp_img_url(String temp_img_url) {
        this.temp_img_url = temp_img_url;
    }
}
