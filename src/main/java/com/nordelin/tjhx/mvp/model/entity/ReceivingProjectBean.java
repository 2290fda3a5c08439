/*
 * Holds one received goods project with sender, goods text, price, cover size, link, tags and
 * times, and passes it through a Parcel. The Parcel constructor must read fields in exactly
 * writeToParcel's order. The cover size uses boxed Integers written with writeValue, so an absent
 * size survives as null.
 */
package com.nordelin.tjhx.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReceivingProjectBean implements Parcelable {
    private long id;
    private long fromUid;
    private String fromName;
    private String avatarUrl;
    private String goodsName;
    private String goodsDesc;
    /**
     * A double, so a price such as 0.1 + 0.2 is held as 0.30000000000000004, and showing it needs
     * rounding.
     */
    private double sellingPrice;
    private String coverUrl;
    /**
     * Boxed so that a missing width can be null; reading it into an int while null throws
     * NullPointerException.
     */
    private Integer coverWidth;
    private Integer coverHeight;
    private String link;
    private List<String> tags;
    private String sendTime;
    private String expireTime;

    /**
     * Leaves ids and price at 0 and every object field null, including tags and cover sizes.
     */
    public ReceivingProjectBean() {
    }

    /**
     * Reads fourteen fields in writeToParcel's order; reading one out of step would decode later
     * bytes as the wrong type.
     */
    protected ReceivingProjectBean(Parcel in) {
        id = in.readLong();
        fromUid = in.readLong();
        fromName = in.readString();
        avatarUrl = in.readString();
        goodsName = in.readString();
        goodsDesc = in.readString();
        sellingPrice = in.readDouble();
        coverUrl = in.readString();
        // readValue reads the type tag that writeValue wrote: for a width of 640 it returns
        // Integer 640, and for null it returns null. The class loader argument matters only for
        // types Parcel does not know natively.
        coverWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        coverHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        link = in.readString();
        // A tags list written as null is read back as null, not as an empty list.
        tags = in.createStringArrayList();
        sendTime = in.readString();
        expireTime = in.readString();
    }

    public static final Creator<ReceivingProjectBean> CREATOR = new Creator<ReceivingProjectBean>() {
        @Override
        public ReceivingProjectBean createFromParcel(Parcel in) {
            return new ReceivingProjectBean(in);
        }

        @Override
        public ReceivingProjectBean[] newArray(int size) {
            return new ReceivingProjectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(fromUid);
        dest.writeString(fromName);
        dest.writeString(avatarUrl);
        dest.writeString(goodsName);
        dest.writeString(goodsDesc);
        dest.writeDouble(sellingPrice);
        dest.writeString(coverUrl);
        // writeValue records a type tag before the value, so null and non-null widths take
        // different byte layouts and must be read with readValue, not readInt.
        dest.writeValue(coverWidth);
        dest.writeValue(coverHeight);
        dest.writeString(link);
        dest.writeStringList(tags);
        dest.writeString(sendTime);
        dest.writeString(expireTime);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Integer getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(Integer coverWidth) {
        this.coverWidth = coverWidth;
    }

    public Integer getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(Integer coverHeight) {
        this.coverHeight = coverHeight;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
