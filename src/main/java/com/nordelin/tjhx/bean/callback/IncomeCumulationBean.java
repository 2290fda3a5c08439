package com.nordelin.tjhx.bean.callback;

public class IncomeCumulationBean {
    private String accumulatedRevenue;
    private String currentMonthRevenue;
    private String lastMonthRevenue;
    private String soonArrivalRevenue;

    public String getAccumulatedRevenue() {
        return accumulatedRevenue;
    }

    public void setAccumulatedRevenue(String accumulatedRevenue) {
        this.accumulatedRevenue = accumulatedRevenue;
    }

    public String getCurrentMonthRevenue() {
        return currentMonthRevenue;
    }

    public void setCurrentMonthRevenue(String currentMonthRevenue) {
        this.currentMonthRevenue = currentMonthRevenue;
    }

    public String getLastMonthRevenue() {
        return lastMonthRevenue;
    }

    public void setLastMonthRevenue(String lastMonthRevenue) {
        this.lastMonthRevenue = lastMonthRevenue;
    }

    public String getSoonArrivalRevenue() {
        return soonArrivalRevenue;
    }

    public void setSoonArrivalRevenue(String soonArrivalRevenue) {
        this.soonArrivalRevenue = soonArrivalRevenue;
    }
}
