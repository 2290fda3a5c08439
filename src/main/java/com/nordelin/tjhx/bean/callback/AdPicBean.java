/*
 * Describes one ad picture record (rank, id, name, description, image and link URLs, and status
 * and permission flags) and implements Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle fields in exactly the same order and
 * encoding, because the Parcel stores no field names. CREATOR is the hook Android uses to rebuild
 * instances from that data.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 增加Parcelable 传值
 *
 */
public class AdPicBean implements Parcelable {
    /**
     * Boxed so it can be null, which the Parcel form carries with an extra presence byte. Rank
     * starts at 0, and every String field except adPicUrl starts as empty text.
     */
    private Integer rank = 0;//排名
    private long id;    //Long    数据记录id
    private String adName = "";    //String    名称
    private String adDesc = "";    //String    描述
    private String adPicUrl;    //String    广告
    private String adLinkUrl = "";    //String    广告链接
    private boolean effective;    //是否生效

    private boolean effectiveDesc;
    private boolean canEdit;
    private boolean canOnline;
    private boolean canOffline;
    private boolean canDelete;


    public AdPicBean() {
    }


    /**
     * Reads fields back in the order writeToParcel wrote them, so adding a field means adding it
     * at the same position in both methods.
     */
    protected AdPicBean(Parcel in) {
        // A leading 0 byte means rank was null and no int follows; for rank 5 the constructor
        // reads the flag 1 and then the int 5.
        if (in.readByte() == 0) {
            rank = null;
        } else {
            rank = in.readInt();
        }
        id = in.readLong();
        adName = in.readString();
        adDesc = in.readString();
        adPicUrl = in.readString();
        adLinkUrl = in.readString();
        // Each boolean travels as one byte, and any nonzero value reads back as true.
        effective = in.readByte() != 0;
        effectiveDesc = in.readByte() != 0;
        canEdit = in.readByte() != 0;
        canOnline = in.readByte() != 0;
        canOffline = in.readByte() != 0;
        canDelete = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by name to recreate single instances and arrays
     * during unparceling.
     */
    public final static Creator<AdPicBean> CREATOR = new Creator<AdPicBean>() {

        @Override
        public AdPicBean createFromParcel(Parcel source) {
            return new AdPicBean(source);
        }

        @Override
        public AdPicBean[] newArray(int size) {
            return new AdPicBean[size];
        }

    };


    @Override
    public int describeContents() {
        // Returning 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the presence byte first so the constructor can tell a null rank from a real
        // value.
        if (rank == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rank);
        }
        dest.writeLong(id);
        dest.writeString(adName);
        dest.writeString(adDesc);
        dest.writeString(adPicUrl);
        dest.writeString(adLinkUrl);
        dest.writeByte((byte) (effective ? 1 : 0));
        dest.writeByte((byte) (effectiveDesc ? 1 : 0));
        dest.writeByte((byte) (canEdit ? 1 : 0));
        dest.writeByte((byte) (canOnline ? 1 : 0));
        dest.writeByte((byte) (canOffline ? 1 : 0));
        dest.writeByte((byte) (canDelete ? 1 : 0));
    }


    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public void setAdPicUrl(String adPicUrl) {
        this.adPicUrl = adPicUrl;
    }

    public String getAdLinkUrl() {
        return adLinkUrl;
    }

    public void setAdLinkUrl(String adLinkUrl) {
        this.adLinkUrl = adLinkUrl;
    }

    public boolean isEffective() {
        return effective;
    }

    public void setEffective(boolean effective) {
        this.effective = effective;
    }

    public boolean isEffectiveDesc() {
        return effectiveDesc;
    }

    public void setEffectiveDesc(boolean effectiveDesc) {
        this.effectiveDesc = effectiveDesc;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isCanOnline() {
        return canOnline;
    }

    public void setCanOnline(boolean canOnline) {
        this.canOnline = canOnline;
    }

    public boolean isCanOffline() {
        return canOffline;
    }

    public void setCanOffline(boolean canOffline) {
        this.canOffline = canOffline;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
