/*
 * Carries BaseBean's status fields, a count and a list of product entries. Each entry holds
 * identifiers, display text, prices and coupon data as plain fields that getters return and
 * setters overwrite without checks. Because BaseBean is Serializable the outer bean is too, and
 * the entry class implements Serializable on its own, so an entry can be serialized apart from its
 * list.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class AllProductsBean extends BaseBean {
    /**
     * Stored as given; nothing here keeps it equal to productList's size, so it may differ from
     * the list's length.
     */
    private int count;
    /**
     * Null until set; the getter hands out the stored list itself, so changes made to it show in
     * the bean.
     */
    private List<ProductListBean> productList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * Has only the default constructor and no equals or hashCode, so two entries with the same
     * productId still count as different objects.
     */
    public static class ProductListBean implements Serializable {
        /**
         * The five identifier strings that follow are each kept separately; none is derived from
         * another here.
         */
        private String productId;
        private String platformProductId;
        private String activityId;
        private String goodsSign;
        private String sourceType;
        /**
         * An int, so it reads 0 when never set; nothing in this class sorts by it.
         */
        private int sortId;
        private String title;
        private String picUrl;
        private String shopName;
        private String saleTips;
        private int soldCount;
        /**
         * originalPrice and discountPrice are strings; no price is computed or compared in this
         * class.
         */
        private String originalPrice;
        private String discountPrice;
        /**
         * Unlike the two prices above, this is an int, which holds whole numbers only and reads 0
         * when never set.
         */
        private int couponPrice;
        private String couponQuota;
        /**
         * A plain string; no date parsing or format check happens here.
         */
        private String couponTime;
        /**
         * couponCount and quanReceive are independent ints; nothing here checks one against the
         * other.
         */
        private int couponCount;
        private int quanReceive;
        /**
         * shareMoney and standardMoney are kept as text like the prices, and the bean does no
         * arithmetic with them.
         */
        private String shareMoney;
        private String standardMoney;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getPlatformProductId() {
            return platformProductId;
        }

        public void setPlatformProductId(String platformProductId) {
            this.platformProductId = platformProductId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getGoodsSign() {
            return goodsSign;
        }

        public void setGoodsSign(String goodsSign) {
            this.goodsSign = goodsSign;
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

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getSaleTips() {
            return saleTips;
        }

        public void setSaleTips(String saleTips) {
            this.saleTips = saleTips;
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

        public int getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(int couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCouponQuota() {
            return couponQuota;
        }

        public void setCouponQuota(String couponQuota) {
            this.couponQuota = couponQuota;
        }

        public String getCouponTime() {
            return couponTime;
        }

        public void setCouponTime(String couponTime) {
            this.couponTime = couponTime;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public int getQuanReceive() {
            return quanReceive;
        }

        public void setQuanReceive(int quanReceive) {
            this.quanReceive = quanReceive;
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
}
