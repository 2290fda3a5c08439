/*
 * Holds an account, its accountName and a phone as Strings on top of BaseBean; keeping phone and
 * account as text preserves leading zeros that a number type would drop.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class CardDetailBean extends BaseBean {
    private String account;
    private String accountName;
    private String phone;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
