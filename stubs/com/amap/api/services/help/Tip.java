// Stands in for AMap's search SDK (com.amap.api:search): an input tip, a place whose name starts what was typed.
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * An input tip of name, joined district, address and point, each null until set. Its parcel form
 * writes and reads these four in the same order.
 */
public class Tip implements Parcelable {
    private String name;
    private String district;
    private String address;
    private LatLonPoint point;

    public Tip() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Province, city and district of the place, joined. */
    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPostion(LatLonPoint point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeParcelable(point, flags);
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            Tip t = new Tip();
            t.name = in.readString();
            t.district = in.readString();
            t.address = in.readString();
            t.point = in.readParcelable(LatLonPoint.class.getClassLoader());
            return t;
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
