/*
 * Holds a single balance value as text, with no parsing or checks here.
 */
package com.nordelin.tjhx.bean.callback;

public class AdBalanceBean {
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
