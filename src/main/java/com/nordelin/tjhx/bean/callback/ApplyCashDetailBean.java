/*
 * Describes one cash withdrawal application (when it was made and approved, the amount, the
 * receiving account and its state), all as Strings, plus the BaseBean result fields.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class ApplyCashDetailBean extends BaseBean {
    private String applicationTime;
    private String agreeTime;
    /**
     * The amount and both times are text as received, so they need parsing before arithmetic or
     * date comparison; unset values are null.
     */
    private String money;
    private String applyAccount;
    private String state;

    public String getApplicationTime() {
        return applicationTime;
    }
    public void setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
    }
    public String getAgreeTime() {
        return agreeTime;
    }
    public void setAgreeTime(String agreeTime) {
        this.agreeTime = agreeTime;
    }
    public String getMoney() {
        return money;
    }
    public void setMoney(String money) {
        this.money = money;
    }
    public String getApplyAccount() {
        return applyAccount;
    }
    public void setApplyAccount(String applyAccount) {
        this.applyAccount = applyAccount;
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }


}
