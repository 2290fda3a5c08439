/*
 * Holds one ad category with its place, coordinates, tags and nested ad positions, and moves it
 * between Android components as a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. The positions list is rebuilt through AdPositionBean's own CREATOR,
 * so both classes must keep their field orders in step.
 */
package com.nordelin.tjhx.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AdCategoryBean implements Parcelable {
    private long id;
    private String name;
    private String intro;
    private String picUrl;
    private String poiName;
    private String address;
    private double latitude;
    private double longitude;
    private String linearDistDesc;
    private boolean effective;
    private List<String> tags;
    private List<AdPositionBean> positions;

    /**
     * Reads each field in the same order writeToParcel writes it; reordering or adding a field on
     * one side only shifts every later read onto the wrong bytes.
     */
    protected AdCategoryBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        intro = in.readString();
        picUrl = in.readString();
        poiName = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        linearDistDesc = in.readString();
        // A boolean travels as one byte: true is written as 1, and any non-zero byte reads back as
        // true, so 1 gives true and 0 gives false.
        effective = in.readByte() != 0;
        // A list written as null comes back as null, not as an empty list, so callers of getTags
        // must still check for null.
        tags = in.createStringArrayList();
        // Each position is rebuilt by AdPositionBean.CREATOR, which reads the five fields
        // AdPositionBean.writeToParcel wrote for it.
        positions = in.createTypedArrayList(AdPositionBean.CREATOR);
    }

    /**
     * Android uses this field to rebuild the bean from a Parcel and to size arrays of it.
     */
    public static final Creator<AdCategoryBean> CREATOR = new Creator<AdCategoryBean>() {
        @Override
        public AdCategoryBean createFromParcel(Parcel in) {
            return new AdCategoryBean(in);
        }

        @Override
        public AdCategoryBean[] newArray(int size) {
            return new AdCategoryBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(intro);
        dest.writeString(picUrl);
        dest.writeString(poiName);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(linearDistDesc);
        dest.writeByte((byte) (effective ? 1 : 0));
        dest.writeStringList(tags);
        dest.writeTypedList(positions);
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLinearDistDesc() {
        return linearDistDesc;
    }

    public void setLinearDistDesc(String linearDistDesc) {
        this.linearDistDesc = linearDistDesc;
    }

    public boolean isEffective() {
        return effective;
    }

    public void setEffective(boolean effective) {
        this.effective = effective;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<AdPositionBean> getPositions() {
        return positions;
    }

    public void setPositions(List<AdPositionBean> positions) {
        this.positions = positions;
    }
}
