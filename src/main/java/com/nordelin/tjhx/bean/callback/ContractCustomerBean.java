/*
 * Holds a target user's id, phone, name, avatar url and a log-off flag. It parcels them as a long,
 * two strings, one byte for the flag and a string, and reads them back in the same order.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractCustomerBean implements Parcelable {

    private long targetUid;
    private String targetPhone;
    private String targetName;
    /**
     * The flag travels as a single byte: true writes 1 and false writes 0. On reading, any
     * non-zero byte counts as true, so a 1 gives true again.
     */
    private boolean logOff;
    private String targetAvatarUrl;

    protected ContractCustomerBean(Parcel in) {
        targetUid = in.readLong();
        targetPhone = in.readString();
        targetName = in.readString();
        // Must stay between the name read and the avatar url read to match the write order.
        logOff = in.readByte() != 0;
        targetAvatarUrl = in.readString();
    }

    public static final Creator<ContractCustomerBean> CREATOR = new Creator<ContractCustomerBean>() {
        @Override
        public ContractCustomerBean createFromParcel(Parcel in) {
            return new ContractCustomerBean(in);
        }

        @Override
        public ContractCustomerBean[] newArray(int size) {
            return new ContractCustomerBean[size];
        }
    };

    public long getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public String getTargetPhone() {
        return targetPhone;
    }

    public void setTargetPhone(String targetPhone) {
        this.targetPhone = targetPhone;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public boolean isLogOff() {
        return logOff;
    }

    public void setLogOff(boolean logOff) {
        this.logOff = logOff;
    }

    public String getTargetAvatarUrl() {
        return targetAvatarUrl;
    }

    public void setTargetAvatarUrl(String targetAvatarUrl) {
        this.targetAvatarUrl = targetAvatarUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is long, string, string, byte, string, and the constructor reads the same
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(targetUid);
        parcel.writeString(targetPhone);
        parcel.writeString(targetName);
        parcel.writeByte((byte) (logOff ? 1 : 0));
        parcel.writeString(targetAvatarUrl);
    }

}
