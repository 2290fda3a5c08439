/*
 * Carries a single picture URL string, which is null until setPicUrl is called.
 */
package com.nordelin.tjhx.bean.callback;

public class JoinAgreementBean {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
