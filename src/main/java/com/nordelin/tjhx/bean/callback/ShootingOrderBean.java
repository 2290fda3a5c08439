/*
 * Holds one shooting order: a long id, a version name, the demand's address, situation and income
 * text, and a commit time.
 */
package com.nordelin.tjhx.bean.callback;

public class ShootingOrderBean {
    /**
     * Primitive long, so an unset id reads as 0.
     */
    private long id;
    private String shootVersionName;
    private String demandAddress;
    private String demandSituation;
    /**
     * The income is kept as text, so sums or comparisons need parsing first; commitTime is also
     * unparsed text.
     */
    private String demandIncome;
    private String commitTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShootVersionName() {
        return shootVersionName;
    }

    public void setShootVersionName(String shootVersionName) {
        this.shootVersionName = shootVersionName;
    }

    public String getDemandAddress() {
        return demandAddress;
    }

    public void setDemandAddress(String demandAddress) {
        this.demandAddress = demandAddress;
    }

    public String getDemandSituation() {
        return demandSituation;
    }

    public void setDemandSituation(String demandSituation) {
        this.demandSituation = demandSituation;
    }

    public String getDemandIncome() {
        return demandIncome;
    }

    public void setDemandIncome(String demandIncome) {
        this.demandIncome = demandIncome;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }
}
