/*
 * Holds one product's detail: an id, a title, a main picture plus a picture list, a detail link, a
 * shop name, a source type, a sold count and several price and money figures. Apart from soldCount
 * every scalar is a String, including the flags isPast and isShowBalance, so callers compare text
 * rather than test booleans. The class extends BaseBean and adds no logic beyond getters and
 * setters.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class ProductDetailTbBean extends BaseBean {
    private String productId;
    private String title;
    private String picUrl;
    /**
     * Null until set and stored by reference, so changes to the caller's list show through
     * getPicUrlList.
     */
    private List<String> picUrlList;
    private String detailUrl;
    private String shopName;
    private String sourceType;
    /**
     * The only numeric field; it defaults to 0 rather than null when absent.
     */
    private int soldCount;
    /**
     * All money values are text. Parse them before doing arithmetic, and expect null for any value
     * that was never set.
     */
    private String originalPrice;
    private String discountPrice;
    private String couponPrice;
    /**
     * Kept as text; the class does no date parsing.
     */
    private String couponTime;
    private String shareMoney;
    private String standardMoney;
    /**
     * These are String flags, not booleans. An unset flag is null, so test it with equals against
     * a known value rather than dereferencing it directly.
     */
    private String isPast;
    private String isShowBalance;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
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

    public String getIsPast() {
        return isPast;
    }

    public void setIsPast(String isPast) {
        this.isPast = isPast;
    }

    public String getIsShowBalance() {
        return isShowBalance;
    }

    public void setIsShowBalance(String isShowBalance) {
        this.isShowBalance = isShowBalance;
    }
}
