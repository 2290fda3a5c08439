/*
 * Holds the detail of one product as shown to the user: title and descriptions, several price
 * figures kept as strings, sales and collection counters, image URLs and a shop name. Every field
 * is private and reached through a getter and setter pair that does no validation or conversion,
 * and toString dumps most of them for logging. It extends BaseBean.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class ProductDetailBean extends BaseBean {
    /**
     * Plain int with no constants or checks here; it defaults to 0 when never set.
     */
    private int type;
    /**
     * Kept as a String rather than a boolean, so callers compare its text instead of testing a
     * flag.
     */
    private String isShowBalance;
    private String platformProductId;
    /**
     * Time is kept as raw text; nothing here parses or formats it.
     */
    private String couponTime;
    private String saleTips;
    private String shopName;
    private String productDescribe;
    private String editContent;
    /**
     * Money amounts in this class are Strings, so any arithmetic or comparison needs parsing
     * first, and a null or non-numeric value would fail at that point.
     */
    private String standardMoney;
    private String couponPrice;
    private String discountPrice;
    /**
     * Collected state is an int, so it is read by comparing numbers rather than as a boolean.
     */
    private int isCollected;
    private String isPast;
    private String originalPrice;
    private String picUrl;
    private String pinduoduoDetailUrl;
    /**
     * Int id kept alongside the String platformProductId; the two are separate fields and nothing
     * here keeps them in step.
     */
    private int productId;
    private String shareMoney;
    /**
     * Counter defaults to 0 when the payload omits it.
     */
    private int soldCount;

    private String title;
    /**
     * Several image URLs, separate from the single picUrl; the list is null until set.
     */
    private List<String> picUrlList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIsShowBalance() {
        return isShowBalance;
    }

    public void setIsShowBalance(String isShowBalance) {
        this.isShowBalance = isShowBalance;
    }

    public String getPlatformProductId() {
        return platformProductId;
    }

    public void setPlatformProductId(String platformProductId) {
        this.platformProductId = platformProductId;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }

    public String getSaleTips() {
        return saleTips;
    }

    public void setSaleTips(String saleTips) {
        this.saleTips = saleTips;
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

    public String getEditContent() {
        return editContent;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public String getStandardMoney() {
        return standardMoney;
    }

    public void setStandardMoney(String standardMoney) {
        this.standardMoney = standardMoney;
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

    public String getPinduoduoDetailUrl() {
        return pinduoduoDetailUrl;
    }

    public void setPinduoduoDetailUrl(String pinduoduoDetailUrl) {
        this.pinduoduoDetailUrl = pinduoduoDetailUrl;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(String shareMoney) {
        this.shareMoney = shareMoney;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    /**
     * Lists most fields for debugging but leaves out type, isShowBalance, platformProductId and
     * couponTime. couponPrice prints without quotes while the other strings are quoted.
     */
    @Override
    public String toString() {
        return "ProductDetailBean{" +
                 "couponPrice=" + couponPrice +
                ", discountPrice='" + discountPrice + '\'' +
                ", isCollected=" + isCollected +
                ", isPast='" + isPast + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", pinduoduoDetailUrl='" + pinduoduoDetailUrl + '\'' +
                ", productId=" + productId +
                ", shareMoney='" + shareMoney + '\'' +
                ", soldCount=" + soldCount +
                ", saleTips='" + saleTips + '\'' +
                ", title='" + title + '\'' +
                ", picUrlList=" + picUrlList +
                ", standardMoney='" + standardMoney + '\'' +
                ", editContent='" + editContent + '\'' +
                ", shopName='"+ shopName + '\'' +
                ", productDescribe='"+productDescribe + '\'' +
                '}';
    }
}
