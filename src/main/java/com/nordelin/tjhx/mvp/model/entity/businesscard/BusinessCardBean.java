/*
 * Carries a business card's look and content: a link, a background image URL, a layout id, the
 * card and QR-code sizes, and five text fields. It moves between Android components as a
 * Parcelable. The constructor fills only the link, image, layout and size fields. Name, phone,
 * company, address and main business start null and are filled through setters. The Parcel
 * constructor reads back all twelve fields in exactly the order writeToParcel writes them.
 */
package com.nordelin.tjhx.mvp.model.entity.businesscard;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessCardBean implements Parcelable {
    private String link;
    private String bgUrl;
    private int layoutId;
    private int width;
    private int height;
    private int qrCodeWidth;
    private int qrCodeHeight;
    private String name;
    private String phone;
    private String company;
    private String address;
    private String mainBusiness;

    /**
     * Leaves the five text fields null; a null string written by writeString comes back as null
     * from readString, so this survives a round trip through a Parcel.
     */
    public BusinessCardBean(String link, String bgUrl, int layoutId, int width, int height, int qrCodeWidth, int qrCodeHeight) {
        this.link = link;
        this.bgUrl = bgUrl;
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        this.qrCodeWidth = qrCodeWidth;
        this.qrCodeHeight = qrCodeHeight;
    }

    /**
     * Reads the fields in the same order as writeToParcel. Strings and ints carry no tags in the
     * Parcel, so any change to one order must be mirrored in the other, or values shift into the
     * wrong fields.
     */
    protected BusinessCardBean(Parcel in) {
        link = in.readString();
        bgUrl = in.readString();
        layoutId = in.readInt();
        width = in.readInt();
        height = in.readInt();
        qrCodeWidth = in.readInt();
        qrCodeHeight = in.readInt();
        name = in.readString();
        phone = in.readString();
        company = in.readString();
        address = in.readString();
        mainBusiness = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this field, which must be public, static
     * and named CREATOR.
     */
    public static final Creator<BusinessCardBean> CREATOR = new Creator<BusinessCardBean>() {
        @Override
        public BusinessCardBean createFromParcel(Parcel in) {
            return new BusinessCardBean(in);
        }

        @Override
        public BusinessCardBean[] newArray(int size) {
            return new BusinessCardBean[size];
        }
    };

    /**
     * None of the fields holds a file descriptor, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven constructor fields first, then the five text fields. flags goes unused
     * because no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
        dest.writeString(bgUrl);
        dest.writeInt(layoutId);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(qrCodeWidth);
        dest.writeInt(qrCodeHeight);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(company);
        dest.writeString(address);
        dest.writeString(mainBusiness);
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getQrCodeWidth() {
        return qrCodeWidth;
    }

    public void setQrCodeWidth(int qrCodeWidth) {
        this.qrCodeWidth = qrCodeWidth;
    }

    public int getQrCodeHeight() {
        return qrCodeHeight;
    }

    public void setQrCodeHeight(int qrCodeHeight) {
        this.qrCodeHeight = qrCodeHeight;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }
}
