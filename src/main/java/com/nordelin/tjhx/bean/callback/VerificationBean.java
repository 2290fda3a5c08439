/*
 * Extends BaseBean with two status strings, isImageCode and loginStatus; both are text, so any
 * yes-or-no reading of isImageCode rests on a string comparison by the caller.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class VerificationBean extends BaseBean {
    private String isImageCode;
    private String loginStatus;

    public String getIsImageCode() {
        return isImageCode;
    }

    public void setIsImageCode(String isImageCode) {
        this.isImageCode = isImageCode;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }
}
