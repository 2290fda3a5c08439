/*
 * Holds a double balance, 0.0 until set, so it carries floating-point rounding, e.g. 0.1 + 0.2 =
 * 0.30000000000000004.
 */
package com.nordelin.tjhx.bean.callback;

public class WalletBalanceBean {
    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
