/*
 * Carries two activity page addresses, each a String with a getter and setter, alongside the
 * result fields of BaseBean.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

/**
 *
 * 活动相关状态
 *
 */
public class ActivityStatusBean extends BaseBean {


    /**
     * Either address stays null when it was not provided.
     */
    private String noSingleUrl;//	String		双11任务活动地址
    private String redPacketUrl;//	String		分享得红包活动地址


    public String getNoSingleUrl() {
        return noSingleUrl;
    }

    public void setNoSingleUrl(String noSingleUrl) {
        this.noSingleUrl = noSingleUrl;
    }

    public String getRedPacketUrl() {
        return redPacketUrl;
    }

    public void setRedPacketUrl(String redPacketUrl) {
        this.redPacketUrl = redPacketUrl;
    }
}
