package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseCommissionPlanBean implements Parcelable {
    private long planId;
    private String name;
    private String rate;

    public BaseCommissionPlanBean() {
    }

    protected BaseCommissionPlanBean(Parcel in) {
        planId = in.readLong();
        name = in.readString();
        rate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(planId);
        dest.writeString(name);
        dest.writeString(rate);
    }

    public long getPlanId() {
        return planId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
