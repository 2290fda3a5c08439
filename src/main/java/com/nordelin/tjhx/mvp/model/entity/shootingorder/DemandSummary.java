/*
 * Mutable summary of one demand: trade number, commit time, version name, customer, description,
 * address, point-of-interest name and coordinates. Every field is filled through a setter, and
 * none is checked.
 */
package com.nordelin.tjhx.mvp.model.entity.shootingorder;

public class DemandSummary {
    private String outTradeNo;
    /**
     * Kept as the text it was given; it is not parsed as a time here.
     */
    private String commitTime;
    private String shootVersionName;
    private String customer;
    private String demandDesc;
    private String demandAddress;
    private String poiName;
    /**
     * Boxed Double rather than double, so a missing coordinate stays null instead of reading as
     * 0.0. Using getLatitude or getLongitude where a double is expected throws
     * NullPointerException when the value is null.
     */
    private Double latitude;
    private Double longitude;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getShootVersionName() {
        return shootVersionName;
    }

    public void setShootVersionName(String shootVersionName) {
        this.shootVersionName = shootVersionName;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getDemandDesc() {
        return demandDesc;
    }

    public void setDemandDesc(String demandDesc) {
        this.demandDesc = demandDesc;
    }

    public String getDemandAddress() {
        return demandAddress;
    }

    public void setDemandAddress(String demandAddress) {
        this.demandAddress = demandAddress;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
