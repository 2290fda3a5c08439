/*
 * Pairs a picture URL with a link URL, both plain strings that are stored and returned unchanged.
 */
package com.nordelin.tjhx.bean.callback;

public class AdsBean {
    private String adPicUrl;
    private String adLinkUrl;

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public void setAdPicUrl(String adPicUrl) {
        this.adPicUrl = adPicUrl;
    }

    public String getAdLinkUrl() {
        return adLinkUrl;
    }

    public void setAdLinkUrl(String adLinkUrl) {
        this.adLinkUrl = adLinkUrl;
    }
}
