/*
 * Holds two counts with getters and setters: worksNum as an int and siteTotal as a long, both 0
 * until set.
 */
package com.nordelin.tjhx.mvp.model.entity.shootingorder;

public class WorksSummary {
    private int  worksNum;
    private long siteTotal;

    public int getWorksNum() {
        return worksNum;
    }

    public void setWorksNum(int worksNum) {
        this.worksNum = worksNum;
    }

    public long getSiteTotal() {
        return siteTotal;
    }

    public void setSiteTotal(long siteTotal) {
        this.siteTotal = siteTotal;
    }

}
