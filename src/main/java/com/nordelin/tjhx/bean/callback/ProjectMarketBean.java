/*
 * Extends ModelFullScreenBean with market listing fields (id, publish time, description, view
 * count, area code, cover size, VR flag, price tag, tags) and is Parcelable. writeToParcel first
 * lets the base class write its part and then appends this class's fields. The protected
 * constructor calls super(in) first and reads the same fields back in the same order, so the two
 * sides must change together.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProjectMarketBean extends ModelFullScreenBean implements Parcelable {

    private long id;
    private String createTime;
    private String briefDesc;
    private long pv;
    private String adCode;
    private Integer coverWidth;
    private Integer coverHeight;
    private boolean isVR;
    private String priceTag;
    private List<String> tags;

    protected ProjectMarketBean(Parcel in) {
        // Base fields come first in the parcel, so super(in) must run before any field here is
        // read.
        super(in);
        id = in.readLong();
        createTime = in.readString();
        briefDesc = in.readString();
        pv = in.readLong();
        adCode = in.readString();
        // A nullable Integer travels as a marker byte: 0 means null with nothing after it, 1 means
        // an int follows. E.g. coverWidth 1024 is written as 1 then 1024, and null as a lone 0.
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
        // Boolean travels as a byte, and any nonzero value reads as true.
        isVR = in.readByte() != 0;
        priceTag = in.readString();
        // Rebuilds the list written by writeStringList; a null list written there comes back as
        // null.
        tags = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come before this class's fields, mirroring super(in) at the start of the
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeLong(id);
        dest.writeString(createTime);
        dest.writeString(briefDesc);
        dest.writeLong(pv);
        dest.writeString(adCode);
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
        // Writes 1 for true and 0 for false, matching the nonzero test on the read side.
        dest.writeByte((byte) (isVR ? 1 : 0));
        dest.writeString(priceTag);
        dest.writeStringList(tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBriefDesc() {
        return briefDesc;
    }

    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    public long getPv() {
        return pv;
    }

    public void setPv(long pv) {
        this.pv = pv;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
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

    public boolean isVR() {
        return isVR;
    }

    public void setVR(boolean VR) {
        isVR = VR;
    }

    public String getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(String priceTag) {
        this.priceTag = priceTag;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Parcel framework entry point; createFromParcel goes through the protected constructor, so
     * reading starts with the base class fields.
     */
    public static final Creator<ProjectMarketBean> CREATOR = new Creator<ProjectMarketBean>() {
        @Override
        public ProjectMarketBean createFromParcel(Parcel in) {
            return new ProjectMarketBean(in);
        }

        @Override
        public ProjectMarketBean[] newArray(int size) {
            return new ProjectMarketBean[size];
        }
    };
}
