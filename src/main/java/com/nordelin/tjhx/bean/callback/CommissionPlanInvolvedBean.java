package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;

import java.util.List;

public class CommissionPlanInvolvedBean extends BaseCommissionPlanBean {
    private String bizType;
    private long merchantUid;
    private String merchantName;
    private List<PlanProductBean> productList;

    public CommissionPlanInvolvedBean() {
    }

    protected CommissionPlanInvolvedBean(Parcel in) {
        super(in);
        bizType = in.readString();
        merchantUid = in.readLong();
        merchantName = in.readString();
        productList = in.createTypedArrayList(PlanProductBean.CREATOR);
    }

    public static final Creator<CommissionPlanInvolvedBean> CREATOR = new Creator<CommissionPlanInvolvedBean>() {
        @Override
        public CommissionPlanInvolvedBean createFromParcel(Parcel in) {
            return new CommissionPlanInvolvedBean(in);
        }

        @Override
        public CommissionPlanInvolvedBean[] newArray(int size) {
            return new CommissionPlanInvolvedBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(bizType);
        dest.writeLong(merchantUid);
        dest.writeString(merchantName);
        dest.writeTypedList(productList);
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public long getMerchantUid() {
        return merchantUid;
    }

    public void setMerchantUid(long merchantUid) {
        this.merchantUid = merchantUid;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public List<PlanProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<PlanProductBean> productList) {
        this.productList = productList;
    }
}
