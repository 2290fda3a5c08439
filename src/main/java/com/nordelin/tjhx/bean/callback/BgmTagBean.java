/*
 * Pairs a bgmTagName with a url; both are Strings stored as given, with no parsing or checks.
 */
package com.nordelin.tjhx.bean.callback;

public class BgmTagBean {
    private String bgmTagName;
    private String url;

    public String getBgmTagName() {
        return bgmTagName;
    }

    public void setBgmTagName(String bgmTagName) {
        this.bgmTagName = bgmTagName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
