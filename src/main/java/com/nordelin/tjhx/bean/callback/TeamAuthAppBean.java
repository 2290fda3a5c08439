/*
 * Carries one team authentication application across Android components via Parcel: its ids,
 * status text, time, extras, and whether it may be passed or rejected. CREATOR feeds the protected
 * Parcel constructor, and writeToParcel writes the same eight fields in the same order. The only
 * constructor takes a Parcel.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamAuthAppBean implements Parcelable {

    /**
     * identityId : 456
     * identityName : xxxxx公司申请xxxxx公司团队认证中
     * applyId : 123
     * applyStatusDesc : 认证中
     * applyTime : xxxx-xx-xx xx:xx:xx
     * extras : 拓展字段
     * canPassAuth : true
     * canRejectAuth : true
     */

    private long identityId;
    private String identityName;
    private long applyId;
    private String applyStatusDesc;
    private String applyTime;
    private String extras;
    /**
     * Both flags default to false and are set separately, so an entry can allow passing,
     * rejecting, both or neither.
     */
    private boolean canPassAuth;
    private boolean canRejectAuth;

    /**
     * The read order must match writeToParcel exactly: long, string, long, three strings, two
     * bytes; reordering either side shifts every later field.
     */
    protected TeamAuthAppBean(Parcel in) {
        identityId = in.readLong();
        identityName = in.readString();
        applyId = in.readLong();
        applyStatusDesc = in.readString();
        applyTime = in.readString();
        extras = in.readString();
        // Each flag travels as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        canPassAuth = in.readByte() != 0;
        canRejectAuth = in.readByte() != 0;
    }

    public static final Creator<TeamAuthAppBean> CREATOR = new Creator<TeamAuthAppBean>() {
        @Override
        public TeamAuthAppBean createFromParcel(Parcel in) {
            return new TeamAuthAppBean(in);
        }

        @Override
        public TeamAuthAppBean[] newArray(int size) {
            return new TeamAuthAppBean[size];
        }
    };

    public long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(long identityId) {
        this.identityId = identityId;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }

    public String getApplyStatusDesc() {
        return applyStatusDesc;
    }

    public void setApplyStatusDesc(String applyStatusDesc) {
        this.applyStatusDesc = applyStatusDesc;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public boolean isCanPassAuth() {
        return canPassAuth;
    }

    public void setCanPassAuth(boolean canPassAuth) {
        this.canPassAuth = canPassAuth;
    }

    public boolean isCanRejectAuth() {
        return canRejectAuth;
    }

    public void setCanRejectAuth(boolean canRejectAuth) {
        this.canRejectAuth = canRejectAuth;
    }

    /**
     * Zero means the object carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(identityId);
        dest.writeString(identityName);
        dest.writeLong(applyId);
        dest.writeString(applyStatusDesc);
        dest.writeString(applyTime);
        dest.writeString(extras);
        dest.writeByte((byte) (canPassAuth ? 1 : 0));
        dest.writeByte((byte) (canRejectAuth ? 1 : 0));
    }
}
