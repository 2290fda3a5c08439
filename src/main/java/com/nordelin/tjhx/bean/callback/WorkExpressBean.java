/*
 * Carries the state of one express entry plus an optional nested WxStoreBean, and can travel
 * inside a Parcel. The Parcel constructor and writeToParcel mirror each other: a presence byte for
 * the nullable type, then three strings, then the nested bean written through its own Parcelable
 * code.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkExpressBean implements Parcelable {
    private Integer expressType;
    private String expressLogoUrl;
    private String expressState;
    private String expressStateDesc;
    private WxStoreBean wxStore;

    /**
     * A presence byte comes first because a Parcel has no nullable int. A byte of 0 means
     * expressType is null and no int follows; any other byte means an int follows. For example,
     * expressType 3 is written as byte 1 followed by int 3, while null is written as byte 0 alone.
     */
    protected WorkExpressBean(Parcel in) {
        if (in.readByte() == 0) {
            expressType = null;
        } else {
            expressType = in.readInt();
        }
        expressLogoUrl = in.readString();
        expressState = in.readString();
        expressStateDesc = in.readString();
        // WxStoreBean's class loader is passed so the nested bean's class can be found while
        // reading. A null wxStore written by writeParcelable comes back as null.
        wxStore = in.readParcelable(WxStoreBean.class.getClassLoader());
    }

    public static final Creator<WorkExpressBean> CREATOR = new Creator<WorkExpressBean>() {
        @Override
        public WorkExpressBean createFromParcel(Parcel in) {
            return new WorkExpressBean(in);
        }

        @Override
        public WorkExpressBean[] newArray(int size) {
            return new WorkExpressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (expressType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(expressType);
        }
        dest.writeString(expressLogoUrl);
        dest.writeString(expressState);
        dest.writeString(expressStateDesc);
        dest.writeParcelable(wxStore, flags);
    }

    public Integer getExpressType() {
        return expressType;
    }

    public void setExpressType(Integer expressType) {
        this.expressType = expressType;
    }

    public String getExpressLogoUrl() {
        return expressLogoUrl;
    }

    public void setExpressLogoUrl(String expressLogoUrl) {
        this.expressLogoUrl = expressLogoUrl;
    }

    public String getExpressState() {
        return expressState;
    }

    public void setExpressState(String expressState) {
        this.expressState = expressState;
    }

    public String getExpressStateDesc() {
        return expressStateDesc;
    }

    public void setExpressStateDesc(String expressStateDesc) {
        this.expressStateDesc = expressStateDesc;
    }

    public WxStoreBean getWxStore() {
        return wxStore;
    }

    public void setWxStore(WxStoreBean wxStore) {
        this.wxStore = wxStore;
    }
}
