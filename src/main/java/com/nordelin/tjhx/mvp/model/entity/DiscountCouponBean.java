/*
 * A coupon with its code, rate, rate text and write-off state, made Parcelable so it can pass
 * between Android components. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR links the two for the framework.
 */
package com.nordelin.tjhx.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscountCouponBean implements Parcelable {
    private String couponCode;
    private float couponRate;
    private String couponRateDesc;
    private boolean writeOff;
    private String writeOffTime;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public float getCouponRate() {
        return couponRate;
    }

    public void setCouponRate(float couponRate) {
        this.couponRate = couponRate;
    }

    public String getCouponRateDesc() {
        return couponRateDesc;
    }

    public void setCouponRateDesc(String couponRateDesc) {
        this.couponRateDesc = couponRateDesc;
    }

    public boolean isWriteOff() {
        return writeOff;
    }

    public void setWriteOff(boolean writeOff) {
        this.writeOff = writeOff;
    }

    public String getWriteOffTime() {
        return writeOffTime;
    }

    public void setWriteOffTime(String writeOffTime) {
        this.writeOffTime = writeOffTime;
    }

    /**
     * Read order must match writeToParcel: code, rate, description, write-off byte, then time; a
     * new field has to be added at the same position in both.
     */
    protected DiscountCouponBean(Parcel in) {
        couponCode = in.readString();
        couponRate = in.readFloat();
        couponRateDesc = in.readString();
        // The flag travels as a byte: any nonzero byte becomes true, matching the 1 written for
        // true and 0 for false.
        writeOff = in.readByte() != 0;
        writeOffTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponCode);
        dest.writeFloat(couponRate);
        dest.writeString(couponRateDesc);
        dest.writeByte((byte) (writeOff ? 1 : 0));
        dest.writeString(writeOffTime);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special contents such as file descriptors.
        return 0;
    }

    public static final Creator<DiscountCouponBean> CREATOR = new Creator<DiscountCouponBean>() {
        @Override
        public DiscountCouponBean createFromParcel(Parcel in) {
            return new DiscountCouponBean(in);
        }

        @Override
        public DiscountCouponBean[] newArray(int size) {
            return new DiscountCouponBean[size];
        }
    };
}
