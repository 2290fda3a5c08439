/*
 * Holds three summary totals as longs, each with its own getter and setter; no total is derived
 * from the others, and any total that is never set reads as zero.
 */
package com.nordelin.tjhx.bean.callback;

/**
 * 数据统计数据
 */
public class SubjectSearchOverviewBean {

    /**
     * ownerTotal : 0
     * worksTotal : 0
     * dbWorksTotal : 0
     */

    private long ownerTotal;
    private long worksTotal;
    private long dbWorksTotal;

    public long getOwnerTotal() {
        return ownerTotal;
    }

    public void setOwnerTotal(long ownerTotal) {
        this.ownerTotal = ownerTotal;
    }

    public long getWorksTotal() {
        return worksTotal;
    }

    public void setWorksTotal(long worksTotal) {
        this.worksTotal = worksTotal;
    }

    public long getDbWorksTotal() {
        return dbWorksTotal;
    }

    public void setDbWorksTotal(long dbWorksTotal) {
        this.dbWorksTotal = dbWorksTotal;
    }
}
