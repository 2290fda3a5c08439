/*
 * Flat record of eighteen fields describing one entry: identity and display text, owner details,
 * counters, location and a VR flag. Every field is set and read through a matching accessor with
 * no computation, so the class neither derives a distance from the coordinates nor checks that the
 * counts are non-negative.
 */
package com.nordelin.tjhx.bean.callback;

public class SubjectSearchBean {
    private long uid;
    private String modelName;
    private String coverUrl;
    /**
     * Separate from uid; the owner's display name sits in owner, and this class never cross-checks
     * the two.
     */
    private long ownerUid;
    private String owner;
    private String avatarUrl;
    private String profile;
    private String authIdentity;
    private String discountDesc;
    /**
     * Counters use long, so totals beyond the int limit of 2,147,483,647 still fit; an unset
     * counter reads 0.
     */
    private long pv;
    private long onlineWorksNum;
    private long passWorksNum;
    private String poiName;
    private String address;
    /**
     * Primitive doubles default to 0.0, so a position that was never set is indistinguishable from
     * the point 0,0 unless callers track that separately.
     */
    private double latitude;
    private double longitude;
    /**
     * Distance arrives as text and is not computed from latitude and longitude; any unit or
     * formatting is whatever was stored.
     */
    private String linearDist;
    /**
     * The accessors drop the is prefix of this name: isVR() reads the flag and setVR(boolean)
     * writes it, and it is false until set.
     */
    private boolean isVR;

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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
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

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getAuthIdentity() {
        return authIdentity;
    }

    public void setAuthIdentity(String authIdentity) {
        this.authIdentity = authIdentity;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public long getPv() {
        return pv;
    }

    public void setPv(long pv) {
        this.pv = pv;
    }

    public long getOnlineWorksNum() {
        return onlineWorksNum;
    }

    public void setOnlineWorksNum(long onlineWorksNum) {
        this.onlineWorksNum = onlineWorksNum;
    }

    public long getPassWorksNum() {
        return passWorksNum;
    }

    public void setPassWorksNum(long passWorksNum) {
        this.passWorksNum = passWorksNum;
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

    public String getLinearDist() {
        return linearDist;
    }

    public void setLinearDist(String linearDist) {
        this.linearDist = linearDist;
    }

    public boolean isVR() {
        return isVR;
    }

    public void setVR(boolean isVR) {
        this.isVR = isVR;
    }
}
