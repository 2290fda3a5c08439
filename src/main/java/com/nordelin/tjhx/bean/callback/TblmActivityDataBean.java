/*
 * Extends BaseBean with an activity link, a picture link, a popup flag held as a string and an
 * interval held as a long, plus a toString that prints all four values.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class TblmActivityDataBean extends BaseBean{

    /**
     * activityUrl : https://
     * picUrl : http://
     * isPopup : 1
     * intervalTime : 60
     */

    private String activityUrl;
    private String picUrl;
    /**
     * A string rather than a boolean, so callers must compare it against the expected text instead
     * of testing it directly.
     */
    private String isPopup;
    private long intervalTime;

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getIsPopup() {
        return isPopup;
    }

    public void setIsPopup(String isPopup) {
        this.isPopup = isPopup;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * Builds the text by concatenation, so null strings appear as the word null; intervalTime, a
     * long, is quoted like the strings, for example intervalTime='60'.
     */
    @Override
    public String toString() {
        return "TblmActivityDataBean{" +
                "activityUrl='" + activityUrl + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", isPopup='" + isPopup + '\'' +
                ", intervalTime='" + intervalTime + '\'' +
                '}';
    }
}
