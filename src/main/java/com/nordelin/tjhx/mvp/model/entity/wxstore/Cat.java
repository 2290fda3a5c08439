/*
 * Parcelable pair of a category id and its level. It can be created empty, from both values, or
 * from a Parcel.
 */
package com.nordelin.tjhx.mvp.model.entity.wxstore;

import android.os.Parcel;
import android.os.Parcelable;

public class Cat implements Parcelable {
    private long cat_id;
    private int level;

    /**
     * Leaves cat_id and level at 0 until the setters are called.
     */
    public Cat() {
    }

    public Cat(long cat_id, int level) {
        this.cat_id = cat_id;
        this.level = level;
    }

    /**
     * Reads the long id and then the int level, the order writeToParcel writes them; swapping
     * either side would misread the bytes.
     */
    protected Cat(Parcel in) {
        cat_id = in.readLong();
        level = in.readInt();
    }

    public static final Creator<Cat> CREATOR = new Creator<Cat>() {
        @Override
        public Cat createFromParcel(Parcel in) {
            return new Cat(in);
        }

        @Override
        public Cat[] newArray(int size) {
            return new Cat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(cat_id);
        dest.writeInt(level);
    }

    public long getCat_id() {
        return cat_id;
    }

    public void setCat_id(long cat_id) {
        this.cat_id = cat_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
