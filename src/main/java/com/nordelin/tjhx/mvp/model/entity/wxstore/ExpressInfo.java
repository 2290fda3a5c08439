/*
 * Carries one long template_id through an Android Parcel; there is no setter, so the value is set
 * only by the Parcel constructor.
 */
package com.nordelin.tjhx.mvp.model.entity.wxstore;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressInfo implements Parcelable {
    private long template_id;

    /**
     * readLong here must match writeLong in writeToParcel, since a Parcel holds values by
     * position, not by name.
     */
    protected ExpressInfo(Parcel in) {
        template_id = in.readLong();
    }

    public static final Creator<ExpressInfo> CREATOR = new Creator<ExpressInfo>() {
        @Override
        public ExpressInfo createFromParcel(Parcel in) {
            return new ExpressInfo(in);
        }

        @Override
        public ExpressInfo[] newArray(int size) {
            return new ExpressInfo[size];
        }
    };

    public long getTemplate_id() {
        return template_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(template_id);
    }
}
