/*
 * Holds an activity's start and end dates and an H5 path as Strings on top of BaseBean.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class FreeActivityStatusBean extends BaseBean {
    /**
     * The dates are text as received; nothing here parses or compares them, so checking whether
     * the activity is running is left to the caller.
     */
    private String activityStartDate;
    private String activityEndDate;
    private String activityH5Path;

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public void setActivityStartDate(String activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public String getActivityH5Path() {
        return activityH5Path;
    }

    public void setActivityH5Path(String activityH5Path) {
        this.activityH5Path = activityH5Path;
    }
}
