/*
 * Carries an opened flag, an expiry time string and a state description, with plain accessors and
 * no checks. The expiry stays as text and is not parsed into a date here.
 */
package com.nordelin.tjhx.bean.callback;

public class DataPlanDetailBean {
    private boolean opened;
    private String expireTime;
    private String stateDesc;

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }
}
