/*
 * Carries one work's display data as an Android Parcelable. It can be filled from a
 * ProjectDetailBean, which copies all eighteen fields, or rebuilt from a Parcel through CREATOR.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order, and that shared
 * order is the format. Parcel stores no field names, so the write list and the read list must
 * always change together.
 */
package com.nordelin.tjhx.bean.callback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The part of a work that the fullscreen viewer shows; subclasses parcel their own fields after
 * this part. detailLink is parcelled last in this part.
 */
public class ModelFullScreenBean implements Parcelable {
    /**
     * These five are protected so subclasses can read and set them directly. The other thirteen
     * stay private and are reached through accessors.
     */
    protected long uid;
    protected String modelName;
    protected double latitude;
    protected double longitude;
    protected String detailLink;
    private long ownerUid;
    private String owner;
    private String avatarUrl;
    private String coverUrl;
    private String desc;
    private String link;
    private String poiName;
    private String address;
    private String bgmName;
    private long likeNum;
    private long commentNum;
    private boolean liked;
    private int followStatus;

    /**
     * Leaves every field at its default: 0 for numbers, false for liked and null for strings.
     */
    public ModelFullScreenBean() {
    }

    /**
     * Copies every field of the given ProjectDetailBean through its getters. A null bean throws
     * NullPointerException on the first call.
     */
    public ModelFullScreenBean(ProjectDetailBean bean) {
        uid = bean.getUid();
        modelName = bean.getModelName();
        latitude = bean.getLatitude();
        longitude = bean.getLongitude();
        detailLink = bean.getDetailLink();
        ownerUid = bean.getOwnerUid();
        owner = bean.getOwner();
        avatarUrl = bean.getAvatarUrl();
        coverUrl = bean.getCoverUrl();
        desc = bean.getDesc();
        link = bean.getLink();
        poiName = bean.getPoiName();
        address = bean.getAddress();
        bgmName = bean.getBgmName();
        likeNum = bean.getLikeNum();
        commentNum = bean.getCommentNum();
        liked = bean.isLiked();
        followStatus = bean.getFollowStatus();
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Reading one value of the wrong
     * type or position shifts every later read. It is protected so a subclass constructor can call
     * super(in) before reading its own fields.
     */
    protected ModelFullScreenBean(Parcel in) {
        uid = in.readLong();
        modelName = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        ownerUid = in.readLong();
        owner = in.readString();
        avatarUrl = in.readString();
        coverUrl = in.readString();
        desc = in.readString();
        link = in.readString();
        poiName = in.readString();
        address = in.readString();
        bgmName = in.readString();
        likeNum = in.readLong();
        commentNum = in.readLong();
        // A boolean travels as one byte, and any non-zero byte reads back as true.
        liked = in.readByte() != 0;
        followStatus = in.readInt();
        detailLink = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances. It always returns a
     * ModelFullScreenBean, never a subclass, so a subclass needs its own creator to come back as
     * itself.
     */
    public static final Creator<ModelFullScreenBean> CREATOR = new Creator<ModelFullScreenBean>() {
        @Override
        public ModelFullScreenBean createFromParcel(Parcel in) {
            return new ModelFullScreenBean(in);
        }

        @Override
        public ModelFullScreenBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ModelFullScreenBean[size];
        }
    };

    /**
     * 0 means the parcelled content holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, and ignores flags. Adding
     * a field means one write here and one read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(modelName);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(ownerUid);
        dest.writeString(owner);
        dest.writeString(avatarUrl);
        dest.writeString(coverUrl);
        dest.writeString(desc);
        dest.writeString(link);
        dest.writeString(poiName);
        dest.writeString(address);
        dest.writeString(bgmName);
        dest.writeLong(likeNum);
        dest.writeLong(commentNum);
        // liked becomes the byte 1 or 0, matching the readByte() != 0 check on the way back.
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeInt(followStatus);
        dest.writeString(detailLink);
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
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

    public String getDetailLink() {
        return detailLink;
    }

    public void setDetailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    public long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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

    public String getBgmName() {
        return bgmName;
    }

    public void setBgmName(String bgmName) {
        this.bgmName = bgmName;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
