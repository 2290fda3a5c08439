/*
 * Parcelable postal address holding an id, a recipient name, a phone number, a postcode and four
 * address parts from province down to street detail. toString joins the four parts into one line.
 * The only constructor reads from a Parcel. Field names keep their underscores, and the getters
 * and setters follow them.
 */
package com.nordelin.tjhx.mvp.model.entity.wxstore;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class AddressInfo implements Parcelable {
    private long address_info_id;
    private String user_name;
    private String tel_number;
    private String postal_code;
    private String province_name;
    private String city_name;
    private String county_name;
    private String detail_info;

    /**
     * Reads the long id first, then the seven strings, matching writeToParcel's order exactly. The
     * Parcel carries no field tags, so reordering either side shifts values into the wrong fields.
     */
    protected AddressInfo(Parcel in) {
        address_info_id = in.readLong();
        user_name = in.readString();
        tel_number = in.readString();
        postal_code = in.readString();
        province_name = in.readString();
        city_name = in.readString();
        county_name = in.readString();
        detail_info = in.readString();
    }

    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            return new AddressInfo(in);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags goes unused because only a long and strings are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(address_info_id);
        dest.writeString(user_name);
        dest.writeString(tel_number);
        dest.writeString(postal_code);
        dest.writeString(province_name);
        dest.writeString(city_name);
        dest.writeString(county_name);
        dest.writeString(detail_info);
    }

    public long getAddress_info_id() {
        return address_info_id;
    }

    public void setAddress_info_id(long address_info_id) {
        this.address_info_id = address_info_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTel_number() {
        return tel_number;
    }

    public void setTel_number(String tel_number) {
        this.tel_number = tel_number;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public String getDetail_info() {
        return detail_info;
    }

    public void setDetail_info(String detail_info) {
        this.detail_info = detail_info;
    }

    /** The address on one line, province to street: the return-address label, also sent as the sender's address. */
    @Override
    public String toString() {
        // The parts are joined with no separator, and a null part prints as the text null. For
        // example, a missing county_name gives province, city, "null" and then detail, run
        // together.
        return String.format(Locale.CHINA, "%s%s%s%s", province_name, city_name, county_name, detail_info);
    }
}
