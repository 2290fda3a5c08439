/*
 * Carries settings values about a linked account and a logoff option; each of the five fields is
 * exposed only through its own getter and setter. It extends BaseBean, and none of the setters
 * check or convert what they are given.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class GetSettingBean extends BaseBean {
    private String wechatId;
    private String wechatNickname;
    /**
     * This is an int rather than a boolean, so callers test a numeric value; it reads 0 until
     * setIsBindingWX is called.
     */
    private int isBindingWX;
    private String presentAccoun;
    /**
     * This is kept as text, not a boolean, so callers compare strings; it stays null until set.
     */
    private String isShowLogoff;

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public int getIsBindingWX() {
        return isBindingWX;
    }

    public void setIsBindingWX(int isBindingWX) {
        this.isBindingWX = isBindingWX;
    }

    public String getPresentAccoun() {
        return presentAccoun;
    }

    public void setPresentAccoun(String presentAccoun) {
        this.presentAccoun = presentAccoun;
    }

    public String getIsShowLogoff() {
        return isShowLogoff;
    }

    public void setIsShowLogoff(String isShowLogoff) {
        this.isShowLogoff = isShowLogoff;
    }
}
