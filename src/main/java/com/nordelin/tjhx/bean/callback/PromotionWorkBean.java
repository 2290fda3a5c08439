/*
 * Carries one promotable work's summary fields (id, name, creation time, address, state text,
 * cover size and URL, promotion flag and tags) and moves them between Android components as a
 * Parcelable. Values come in through setters or through the Parcel constructor. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so inserting or
 * reordering a field on only one side corrupts every later value.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 网销作品详情列表
 **/
public class PromotionWorkBean implements Parcelable {

    /**
     * worksUid : 作品id
     * worksName : 作品名称
     * createTime : 创建时间
     * address : 场景地址
     * stateDesc : 作品状态 上线 下线
     * coverWidth : 作品封面宽度
     * coverHeight : 作品封面高度
     * canPromote : 是否可以推广
     * coverUrl : 封面图片地址
     */

    private long worksUid;
    private String worksName;
    private String createTime;
    private String address;
    private String stateDesc;
    /**
     * Boxed so a missing cover size can be null; the parcel code writes a presence byte before
     * each value.
     */
    private Integer coverWidth;
    private Integer coverHeight;
    private boolean canPromote;
    private String coverUrl;
    /**
     * Written with writeStringList and read with createStringArrayList, so a null list comes back
     * null and an empty list comes back empty.
     */
    private ArrayList<String> tags;


    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public Integer getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(Integer coverWidth) {
        this.coverWidth = coverWidth;
    }

    public Integer getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(Integer coverHeight) {
        this.coverHeight = coverHeight;
    }

    public boolean isCanPromote() {
        return canPromote;
    }

    public void setCanPromote(boolean canPromote) {
        this.canPromote = canPromote;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }


    /**
     * Returns the stored list itself, so a caller that edits it changes this bean.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * Reads worksUid, the four strings, the two optional cover sizes, canPromote, coverUrl and
     * tags, in the same order writeToParcel writes them.
     */
    protected PromotionWorkBean(Parcel in) {
        worksUid = in.readLong();
        worksName = in.readString();
        createTime = in.readString();
        address = in.readString();
        stateDesc = in.readString();
        // A byte of 0 means the size was null and no int follows. For example, a height of 720 is
        // stored as byte 1 then int 720.
        if (in.readByte() == 0) {
            coverWidth = null;
        } else {
            coverWidth = in.readInt();
        }
        if (in.readByte() == 0) {
            coverHeight = null;
        } else {
            coverHeight = in.readInt();
        }
        // Any nonzero byte reads as true.
        canPromote = in.readByte() != 0;
        coverUrl = in.readString();
        tags = in.createStringArrayList();
    }

    /**
     * Each nullable Integer writes byte 0 for null, or byte 1 followed by the int, matching the
     * checks in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(worksUid);
        dest.writeString(worksName);
        dest.writeString(createTime);
        dest.writeString(address);
        dest.writeString(stateDesc);
        if (coverWidth == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coverWidth);
        }
        if (coverHeight == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coverHeight);
        }
        dest.writeByte((byte) (canPromote ? 1 : 0));
        dest.writeString(coverUrl);
        dest.writeStringList(tags);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when it rebuilds instances from a Parcel.
     */
    public static final Creator<PromotionWorkBean> CREATOR = new Creator<PromotionWorkBean>() {
        @Override
        public PromotionWorkBean createFromParcel(Parcel in) {
            return new PromotionWorkBean(in);
        }

        @Override
        public PromotionWorkBean[] newArray(int size) {
            return new PromotionWorkBean[size];
        }
    };

}
