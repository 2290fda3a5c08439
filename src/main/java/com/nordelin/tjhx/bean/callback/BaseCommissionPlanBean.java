/*
 * Abstract Parcelable base for commission plans that holds a plan id, name, rate, bizType and
 * product list and fixes the parcel layout of those five fields. Subclasses extend the layout by
 * reading and writing their own fields after calling super, and each concrete subclass supplies
 * describeContents and CREATOR.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class BaseCommissionPlanBean implements Parcelable {
    private long planId;
    private String name;
    private String rate;
    private String bizType;
    private List<PlanProductBean> productList;

    public BaseCommissionPlanBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a subclass constructor must
     * call this first so its own reads start after these five.
     */
    protected BaseCommissionPlanBean(Parcel in) {
        planId = in.readLong();
        name = in.readString();
        rate = in.readString();
        bizType = in.readString();
        productList = in.createTypedArrayList(PlanProductBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(planId);
        dest.writeString(name);
        dest.writeString(rate);
        dest.writeString(bizType);
        // A null productList is written as a -1 count, which createTypedArrayList reads back as
        // null rather than as an empty list.
        dest.writeTypedList(productList);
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

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public List<PlanProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<PlanProductBean> productList) {
        this.productList = productList;
    }
}
