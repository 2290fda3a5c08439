/*
 * Holds one product's display data on top of BaseBean: id, picture url, title, several prices,
 * share amount, sold count, coupon time, shop name and description, plus flag-like fields. It is a
 * plain holder with no parceling or logic, so every value stays exactly as it was set.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class CopyTxtDetailBean extends BaseBean {
    /**
     * The product id is a string here, not a number, so it is held and passed as text.
     */
    private String productId;
    private String picUrl;
    private String title;
    /**
     * All price and money fields are strings. No parsing, formatting or checking happens in this
     * class.
     */
    private String couponPrice;
    private String originalPrice;
    private String discountPrice;
    private String shareMoney;
    /**
     * This is an int, while isPast and isProductActivity below are strings. Their encodings
     * differ, so callers must read each in its own form.
     */
    private int isCollected;
    /**
     * A plain int with no allowed range enforced here.
     */
    private int type;
    //标准价
    private String standardMoney;
    /**
     * A flag-like value kept as a String, so its meaning depends on the exact text the caller
     * compares against.
     */
    private String isPast;
    private String isProductActivity;
    /**
     * The sold count is also a string rather than a number.
     */
    private String soldCount;
    //优惠券时间
    private String couponTime;
    //店铺名称
    private String shopName;
    //商品描述
    private String productDescribe;

    /**
     * The getters and setters only store and return fields, with no null or range checks.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIsProductActivity() {
        return isProductActivity;
    }

    public void setIsProductActivity(String isProductActivity) {
        this.isProductActivity = isProductActivity;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public String getIsPast() {
        return isPast;
    }

    public void setIsPast(String isPast) {
        this.isPast = isPast;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(String shareMoney) {
        this.shareMoney = shareMoney;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(String soldCount) {
        this.soldCount = soldCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStandardMoney() {
        return standardMoney;
    }

    public void setStandardMoney(String standardMoney) {
        this.standardMoney = standardMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }
}
