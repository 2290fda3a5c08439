/*
 * Holds one community post: the post text and its author, a share count and sort position, and the
 * linked product with its shop, prices, coupon and share amounts. Only id is a long and only
 * shareNum and sortId are ints; every other field, prices included, is a String stored and
 * returned unchanged.
 */
package com.nordelin.tjhx.bean.callback;

public class CommunityDetailBean {
    /**
     * Numeric id, while productId is a String, so the two cannot be compared without a conversion.
     */
    private long id;
    private String content;
    private String comment;
    private String userName;
    private String headPortrait;
    private String releaseTime;
    /**
     * Defaults to 0 when never set; like sortId it is an int, so an absent value cannot be told
     * apart from a real zero.
     */
    private int shareNum;
    /**
     * productType and sourceType are free text with no checked set of values in this class;
     * callers branching on them must handle unexpected strings.
     */
    private String productId;
    private String productType;
    private String sourceType;
    private int sortId;
    private String picUrl;
    private String shopName;
    /**
     * The price fields, shareMoney and standardMoney stay Strings, so no rounding or currency
     * parsing happens here; a consumer doing arithmetic must parse them and handle null or
     * malformed text.
     */
    private String originalPrice;
    private String discountPrice;
    private String couponPrice;
    /**
     * couponTime, like releaseTime, is text as given and not a parsed date.
     */
    private String couponTime;
    private String shareMoney;
    private String standardMoney;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(String shareMoney) {
        this.shareMoney = shareMoney;
    }

    public String getStandardMoney() {
        return standardMoney;
    }

    public void setStandardMoney(String standardMoney) {
        this.standardMoney = standardMoney;
    }
}
