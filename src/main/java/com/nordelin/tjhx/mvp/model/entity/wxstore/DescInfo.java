/*
 * Wraps a list of image strings and implements Parcelable; the only constructor declared takes a
 * Parcel.
 */
package com.nordelin.tjhx.mvp.model.entity.wxstore;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DescInfo implements Parcelable {
    private List<String> imgs;

    /**
     * createStringArrayList pairs with writeStringList below, so a null list is written as null
     * and read back as null rather than as an empty list.
     */
    protected DescInfo(Parcel in) {
        imgs = in.createStringArrayList();
    }

    public static final Creator<DescInfo> CREATOR = new Creator<DescInfo>() {
        @Override
        public DescInfo createFromParcel(Parcel in) {
            return new DescInfo(in);
        }

        @Override
        public DescInfo[] newArray(int size) {
            return new DescInfo[size];
        }
    };

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(imgs);
    }
}
