/*
 * Concrete commission plan that adds the merchant's uid and name to the base plan fields and
 * supplies the CREATOR and describeContents that the abstract base leaves open.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;

public class CommissionPlanInvolvedBean extends BaseCommissionPlanBean {
    private long merchantUid;
    private String merchantName;

    public CommissionPlanInvolvedBean() {
    }

    /**
     * super(in) consumes the five base fields first, so merchantUid and merchantName are read from
     * the place where writeToParcel appended them.
     */
    protected CommissionPlanInvolvedBean(Parcel in) {
        super(in);
        merchantUid = in.readLong();
        merchantName = in.readString();
    }

    /**
     * Required by Parcelable so a parcel or bundle can rebuild this type; newArray only allocates,
     * leaving each slot null.
     */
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
        dest.writeLong(merchantUid);
        dest.writeString(merchantName);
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
}
