/*
 * Parcelable holder of two strings, title and major, that Android can flatten into a Parcel and
 * rebuild. writeToParcel writes title then major, and the Parcel constructor reads them back in
 * that same order, so the two must change together.
 */
package com.nordelin.tjhx.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelSummary implements Parcelable {

    /**
     * Android looks up this public static field by the exact name CREATOR when rebuilding the
     * object from a Parcel.
     */
    public static final Creator<ModelSummary> CREATOR = new Creator<ModelSummary>() {
        @Override
        public ModelSummary createFromParcel(Parcel in) {
            return new ModelSummary(in);
        }

        @Override
        public ModelSummary[] newArray(int size) {
            return new ModelSummary[size];
        }
    };

    private String title;
    private String major;

    /**
     * The only constructor takes a Parcel, so plain instances come from CREATOR and the setters
     * adjust them afterwards.
     */
    protected ModelSummary(Parcel in) {
        title = in.readString();
        major = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(major);
    }
}
