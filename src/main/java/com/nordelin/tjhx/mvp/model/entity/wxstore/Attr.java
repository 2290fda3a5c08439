/*
 * Carries one key and value pair of strings and implements Parcelable so it can travel inside an
 * Android Parcel.
 */
package com.nordelin.tjhx.mvp.model.entity.wxstore;

import android.os.Parcel;
import android.os.Parcelable;

public class Attr implements Parcelable {
    private String attr_key;
    private String attr_value;

    public Attr() {
    }

    public Attr(String key, String value) {
        this.attr_key = key;
        this.attr_value = value;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, key then value; swapping
     * either side would swap the two strings on the way back.
     */
    protected Attr(Parcel in) {
        attr_key = in.readString();
        attr_value = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild Attr objects and arrays from a Parcel.
     */
    public static final Creator<Attr> CREATOR = new Creator<Attr>() {
        @Override
        public Attr createFromParcel(Parcel in) {
            return new Attr(in);
        }

        @Override
        public Attr[] newArray(int size) {
            return new Attr[size];
        }
    };

    public String getAttr_key() {
        return attr_key;
    }

    public void setAttr_key(String attr_key) {
        this.attr_key = attr_key;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public void setAttr_value(String attr_value) {
        this.attr_value = attr_value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attr_key);
        dest.writeString(attr_value);
    }
}
