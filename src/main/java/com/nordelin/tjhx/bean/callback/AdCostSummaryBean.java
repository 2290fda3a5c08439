/*
 * Holds three advertising-fee totals (to date, last calendar month and current calendar month),
 * each with a getter and setter.
 */
package com.nordelin.tjhx.bean.callback;

public class AdCostSummaryBean {

    /**
     * All three amounts are Strings as received, so they are shown as they are and must be parsed
     * before any arithmetic; null means not set.
     */
    private String soFarAccumulatedFee;//	截止今天累计广告费
    private String lastMonthAccumulatedFee;//	上个自然月累计广告费
    private String currentMonthAccumulatedFee;//	当前自然月累计广告费

    public String getSoFarAccumulatedFee() {
        return soFarAccumulatedFee;
    }

    public void setSoFarAccumulatedFee(String soFarAccumulatedFee) {
        this.soFarAccumulatedFee = soFarAccumulatedFee;
    }

    public String getLastMonthAccumulatedFee() {
        return lastMonthAccumulatedFee;
    }

    public void setLastMonthAccumulatedFee(String lastMonthAccumulatedFee) {
        this.lastMonthAccumulatedFee = lastMonthAccumulatedFee;
    }

    public String getCurrentMonthAccumulatedFee() {
        return currentMonthAccumulatedFee;
    }

    public void setCurrentMonthAccumulatedFee(String currentMonthAccumulatedFee) {
        this.currentMonthAccumulatedFee = currentMonthAccumulatedFee;
    }
}
