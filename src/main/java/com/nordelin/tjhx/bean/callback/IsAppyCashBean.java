/*
 * Holds three values with plain getters and setters on top of BaseBean. Nothing is validated or
 * derived.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class IsAppyCashBean extends BaseBean {
    /**
     * Kept as an int while the other two values stay text, so maxWithdraw must be parsed by the
     * caller before any arithmetic.
     */
    private int isApplication;
    private String isBindAccount;
    private String maxWithdraw;

    public int getIsApplication() {
        return isApplication;
    }

    public void setIsApplication(int isApplication) {
        this.isApplication = isApplication;
    }

    public String getIsBindAccount() {
        return isBindAccount;
    }

    public void setIsBindAccount(String isBindAccount) {
        this.isBindAccount = isBindAccount;
    }

    public String getMaxWithdraw() {
        return maxWithdraw;
    }

    public void setMaxWithdraw(String maxWithdraw) {
        this.maxWithdraw = maxWithdraw;
    }
}
