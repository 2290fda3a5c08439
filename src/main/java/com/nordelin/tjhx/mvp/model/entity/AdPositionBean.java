/*
 * Holds one ad position with its name, a charge amount and two flags, and moves it through a
 * Parcel, also as an element of AdCategoryBean's positions list.
 */
package com.nordelin.tjhx.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AdPositionBean implements Parcelable {
    private long id;
    private String name;
    /**
     * Kept as a double with no rounding applied here.
     */
    private double charge;
    private boolean effective;
    /**
     * Travels through the Parcel like the other fields, so a checked state set before passing the
     * bean along is still set after.
     */
    private boolean checked;

    /**
     * Reads id, name, charge and the two flags in the order writeToParcel writes them; the two
     * flag bytes must stay in the same order, or effective and checked swap silently.
     */
    protected AdPositionBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        charge = in.readDouble();
        effective = in.readByte() != 0;
        checked = in.readByte() != 0;
    }

    public static final Creator<AdPositionBean> CREATOR = new Creator<AdPositionBean>() {
        @Override
        public AdPositionBean createFromParcel(Parcel in) {
            return new AdPositionBean(in);
        }

        @Override
        public AdPositionBean[] newArray(int size) {
            return new AdPositionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeDouble(charge);
        dest.writeByte((byte) (effective ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public boolean isEffective() {
        return effective;
    }

    public void setEffective(boolean effective) {
        this.effective = effective;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
