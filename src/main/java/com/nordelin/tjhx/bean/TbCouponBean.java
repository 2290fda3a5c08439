/*
 * Carries a coupon link and a scheme URL on top of the return flag, status and message inherited
 * from BaseBean, each with a plain getter and setter.
 */
package com.nordelin.tjhx.bean;

import com.nordelin.tjhx.base.BaseBean;

public class TbCouponBean extends BaseBean {
    private String couponUrl;
    private String schemeURL;


    public TbCouponBean() {
    }
    public String getCouponUrl() {
        return couponUrl;
    }
    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }
    public String getSchemeURL() {
        return schemeURL;
    }
    public void setSchemeURL(String schemeURL) {
        this.schemeURL = schemeURL;
    }
}
