/*
 * Holds the details of one merchandise item: title, pictures, merchant name and avatar, prices
 * with a discount description, stock and sold figures, and a start and end time. It has no id
 * field and no behaviour beyond getters and setters.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.UrlBean;

import java.util.List;

public class MerchandiseDetailBean {
    private String title;
    /**
     * Null until set. The list object passed to setPics is kept as is.
     */
    private List<UrlBean> pics;
    private String merchantName;
    private String merchantAvatarUrl;
    private String originalPrice;
    private String discountedPrice;
    /**
     * A ready-made text that nothing here computes from the two prices, so it can disagree with
     * them if they are set separately.
     */
    private String discountRateDesc;
    private String stockQuantity;
    private String soldQuantity;
    /**
     * Times are strings whose format is not checked here, and nothing enforces that the start
     * comes before the end.
     */
    private String startTime;
    private String endTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<UrlBean> getPics() {
        return pics;
    }

    public void setPics(List<UrlBean> pics) {
        this.pics = pics;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantAvatarUrl() {
        return merchantAvatarUrl;
    }

    public void setMerchantAvatarUrl(String merchantAvatarUrl) {
        this.merchantAvatarUrl = merchantAvatarUrl;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getDiscountRateDesc() {
        return discountRateDesc;
    }

    public void setDiscountRateDesc(String discountRateDesc) {
        this.discountRateDesc = discountRateDesc;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(String stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public String getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(String soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
