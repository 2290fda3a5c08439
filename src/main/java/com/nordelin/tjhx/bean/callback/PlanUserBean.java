/*
 * Describes a target user account (uid, phone, name and avatar URL) and is Parcelable so it can be
 * passed between Android components. Serialization writes and reads a long followed by three
 * strings in one fixed order. Equality and hash depend only on targetUid, so entries with the same
 * uid collapse together in hash-based collections.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class PlanUserBean  implements Parcelable{
    /**
     *"targetUid":  // 目标账号uid
     *         "targetPhone":  手机号
     *         "targetName":  //用户名称
     *         "targetAvatarUrl":  //用户头像URL
     */

    private long targetUid;

    private String targetPhone;

    private String targetName;

    private String targetAvatarUrl;

    /**
     * Order here (long, then phone, name and avatar strings) must stay identical to writeToParcel.
     */
    protected PlanUserBean(Parcel in) {
        targetUid = in.readLong();
        targetPhone = in.readString();
        targetName = in.readString();
        targetAvatarUrl = in.readString();
    }

    public static final Creator<PlanUserBean> CREATOR = new Creator<PlanUserBean>() {
        @Override
        public PlanUserBean createFromParcel(Parcel in) {
            return new PlanUserBean(in);
        }

        @Override
        public PlanUserBean[] newArray(int size) {
            return new PlanUserBean[size];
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

    public String getTargetAvatarUrl() {
        return targetAvatarUrl;
    }

    public void setTargetAvatarUrl(String targetAvatarUrl) {
        this.targetAvatarUrl = targetAvatarUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(targetUid);
        dest.writeString(targetPhone);
        dest.writeString(targetName);
        dest.writeString(targetAvatarUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable @org.jetbrains.annotations.Nullable Object obj) {
        // Beans with the same targetUid are equal even if phone or name differ; null and objects
        // of other types always yield false.
        if(obj instanceof PlanUserBean) {
            return ((PlanUserBean) obj).targetUid == this.targetUid;
        } else {
            return this == obj;
        }
    }

    @Override
    public int hashCode() {
        // High-xor-low folding, as in Long.hashCode, keeps the hash consistent with the uid-only
        // equals.
        return (int) (targetUid ^ (targetUid >>> 32));
    }
}
