/*
 * Parcelable holder of one picUrl String, so it can travel through an Intent or Bundle; the parcel
 * holds just that string.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCommissionProtocolBean implements Parcelable {
    private String picUrl;

    /**
     * No-arg constructor for building an instance directly, alongside the Parcel path used by
     * CREATOR.
     */
    public GetCommissionProtocolBean() {
    }

    /**
     * Reads the one string that writeToParcel writes; a null picUrl round-trips as null.
     */
    protected GetCommissionProtocolBean(Parcel in) {
        picUrl = in.readString();
    }

    public static final Creator<GetCommissionProtocolBean> CREATOR = new Creator<GetCommissionProtocolBean>() {
        @Override
        public GetCommissionProtocolBean createFromParcel(Parcel in) {
            return new GetCommissionProtocolBean(in);
        }

        @Override
        public GetCommissionProtocolBean[] newArray(int size) {
            return new GetCommissionProtocolBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picUrl);
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
