/*
 * Carries three strings (appId, originId, path) and is Parcelable, so it can be passed through an
 * Intent or a Bundle. writeToParcel and the Parcel constructor used by CREATOR handle the fields
 * in one fixed order. A change to one must be mirrored in the other, or the values come back under
 * the wrong names.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class WxStoreBean implements Parcelable {
    private String appId;
    private String originId;
    private String path;

    protected WxStoreBean(Parcel in) {
        appId = in.readString();
        originId = in.readString();
        path = in.readString();
    }

    public static final Creator<WxStoreBean> CREATOR = new Creator<WxStoreBean>() {
        @Override
        public WxStoreBean createFromParcel(Parcel in) {
            return new WxStoreBean(in);
        }

        @Override
        public WxStoreBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null, for the Parcelable
            // machinery to fill.
            return new WxStoreBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(originId);
        dest.writeString(path);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
