/*
 * Summarises advertising cost for one work: its uid, name, fee type code, a fee description and
 * the list of ad positions it owns, each exposed through a getter and setter.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.AdPositionBean;

import java.util.ArrayList;

public class AdCostWorkBean {

    private long worksUid;//	作品UID
    private String worksName;//	作品名称
    /**
     * Stored as a String code, so match it against "11" or "12" with equals rather than as a
     * number.
     */
    private String feeType;//	11-无线;12-有线
    private String accumulatedFeeDesc;//	累计广告费描述
    private ArrayList<AdPositionBean> positions;//拥有的广告位

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getAccumulatedFeeDesc() {
        return accumulatedFeeDesc;
    }

    public void setAccumulatedFeeDesc(String accumulatedFeeDesc) {
        this.accumulatedFeeDesc = accumulatedFeeDesc;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public ArrayList<AdPositionBean> getPositions() {
        return positions;
    }

    public void setPositions(ArrayList<AdPositionBean> positions) {
        this.positions = positions;
    }
}
