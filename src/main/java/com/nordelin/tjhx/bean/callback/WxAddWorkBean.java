/*
 * Holds a long uid and four strings, and travels between Android components as a Parcelable.
 * writeToParcel writes the five fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The two must stay in step, because a Parcel
 * has no field names: a reordered or added field would shift every value read after it.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class WxAddWorkBean implements Parcelable {
    private long worksUid;
    private String modelName;
    private String coverUrl;
    private String address;
    private String createTime;

    /**
     * The only declared constructor, so instances come from a Parcel. It reads the long first and
     * then the four strings, mirroring writeToParcel exactly.
     */
    protected WxAddWorkBean(Parcel in) {
        worksUid = in.readLong();
        modelName = in.readString();
        coverUrl = in.readString();
        address = in.readString();
        createTime = in.readString();
    }

    public static final Creator<WxAddWorkBean> CREATOR = new Creator<WxAddWorkBean>() {
        @Override
        public WxAddWorkBean createFromParcel(Parcel in) {
            return new WxAddWorkBean(in);
        }

        @Override
        public WxAddWorkBean[] newArray(int size) {
            return new WxAddWorkBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(worksUid);
        dest.writeString(modelName);
        dest.writeString(coverUrl);
        dest.writeString(address);
        dest.writeString(createTime);
    }

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
