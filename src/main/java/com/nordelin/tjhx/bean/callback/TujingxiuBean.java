/*
 * Carries an id and three share strings (title, description, image) and implements Parcelable so
 * instances can be passed in Intents or Bundles. writeToParcel and the Parcel constructor handle
 * the fields in the same order, the long first and then the three strings, and CREATOR routes
 * framework reads through that constructor. Changing the order on one side only would make every
 * later read pick up the wrong value.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class TujingxiuBean implements Parcelable {
    private long id;
    private String shareTitle;
    private String shareDesc;
    private String shareImg;

    /**
     * The only constructor reads from a Parcel and is protected, so code outside this package and
     * its subclasses gets instances through CREATOR.
     */
    protected TujingxiuBean(Parcel in) {
        id = in.readLong();
        shareTitle = in.readString();
        shareDesc = in.readString();
        shareImg = in.readString();
    }

    public static final Creator<TujingxiuBean> CREATOR = new Creator<TujingxiuBean>() {
        @Override
        public TujingxiuBean createFromParcel(Parcel in) {
            return new TujingxiuBean(in);
        }

        @Override
        public TujingxiuBean[] newArray(int size) {
            // Returns an array of nulls sized for the framework to fill when unparceling arrays of
            // this type.
            return new TujingxiuBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors or other special objects are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(shareTitle);
        dest.writeString(shareDesc);
        dest.writeString(shareImg);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }
}
