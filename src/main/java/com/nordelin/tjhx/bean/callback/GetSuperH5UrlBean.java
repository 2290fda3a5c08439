/*
 * Holds a single URL string, memberH5Url, behind a getter and setter, on top of BaseBean.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class GetSuperH5UrlBean extends BaseBean {
    private String memberH5Url;

    public String getMemberH5Url() {
        return memberH5Url;
    }

    public void setMemberH5Url(String memberH5Url) {
        this.memberH5Url = memberH5Url;
    }
}
