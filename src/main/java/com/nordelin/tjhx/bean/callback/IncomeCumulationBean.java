/*
 * Holds four revenue figures as doubles: accumulated, current month, last month and soon-arriving.
 * It does not extend BaseBean, and none of the values is computed from the others.
 */
package com.nordelin.tjhx.bean.callback;

public class IncomeCumulationBean {
    /**
     * Every figure defaults to 0.0 when unset, so an unset value cannot be told apart from a real
     * zero.
     */
    private double accumulatedRevenue;
    private double currentMonthRevenue;
    private double lastMonthRevenue;
    private double soonArrivalRevenue;

    public double getAccumulatedRevenue() {
        return accumulatedRevenue;
    }

    public void setAccumulatedRevenue(double accumulatedRevenue) {
        this.accumulatedRevenue = accumulatedRevenue;
    }

    public double getCurrentMonthRevenue() {
        return currentMonthRevenue;
    }

    public void setCurrentMonthRevenue(double currentMonthRevenue) {
        this.currentMonthRevenue = currentMonthRevenue;
    }

    public double getLastMonthRevenue() {
        return lastMonthRevenue;
    }

    public void setLastMonthRevenue(double lastMonthRevenue) {
        this.lastMonthRevenue = lastMonthRevenue;
    }

    public double getSoonArrivalRevenue() {
        return soonArrivalRevenue;
    }

    public void setSoonArrivalRevenue(double soonArrivalRevenue) {
        this.soonArrivalRevenue = soonArrivalRevenue;
    }
}
