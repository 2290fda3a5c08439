/*
 * Adds a single currentStatus string to BaseBean; the value is stored and returned as given, and
 * no set of allowed states is enforced here.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class SuperConditionBean extends BaseBean {
    private String currentStatus;

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }
}
