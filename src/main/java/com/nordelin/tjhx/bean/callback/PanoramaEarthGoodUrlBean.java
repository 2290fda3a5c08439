/*
 * Holds three link strings (a scheme URL, a coupon URL and a page path) with plain getters and
 * setters, on top of whatever BaseBean declares.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class PanoramaEarthGoodUrlBean extends BaseBean {

    /**
     * path : pages/index/index
     */

    private String schemeURL;
    private String couponUrl;
    private String path;

    public String getSchemeURL() {
        return schemeURL;
    }

    public void setSchemeURL(String schemeURL) {
        this.schemeURL = schemeURL;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
