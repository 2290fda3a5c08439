/*
 * Extends BaseBean with one field, helpCenterUrl, which is exposed through a plain getter and
 * setter with no checks.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class getHelperCenterBean extends BaseBean {
    private String helpCenterUrl;

    public String getHelpCenterUrl() {
        return helpCenterUrl;
    }

    public void setHelpCenterUrl(String helpCenterUrl) {
        this.helpCenterUrl = helpCenterUrl;
    }
}
