/*
 * Carries a single month count through a Parcel.
 */
package com.nordelin.tjhx.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DataPlanBean implements Parcelable {
    /**
     * Starts at 0 and is not range-checked, so negative or zero months pass through unchanged.
     */
    private int month;

    /**
     * Reads back the one int that writeToParcel writes; this protected constructor is the only one
     * the class declares, so no public no-argument constructor exists.
     */
    protected DataPlanBean(Parcel in) {
        month = in.readInt();
    }

    public static final Creator<DataPlanBean> CREATOR = new Creator<DataPlanBean>() {
        @Override
        public DataPlanBean createFromParcel(Parcel in) {
            return new DataPlanBean(in);
        }

        @Override
        public DataPlanBean[] newArray(int size) {
            return new DataPlanBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(month);
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
