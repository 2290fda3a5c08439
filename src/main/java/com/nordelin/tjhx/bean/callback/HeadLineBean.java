/*
 * Carries a list of bulletin entries, each made of twelve String fields. Together they give a
 * title, a label, a URL, a type, and product and pricing details. No field is numeric, so every
 * price, time and amount comes through as text exactly as it was set.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class HeadLineBean extends BaseBean {
    /**
     * Null until setBulletinList runs; the setter stores the given list itself, without a copy.
     */
    private List<BulletinListBean> bulletinList;

    public List<BulletinListBean> getBulletinList() {
        return bulletinList;
    }

    public void setBulletinList(List<BulletinListBean> bulletinList) {
        this.bulletinList = bulletinList;
    }

    /**
     * One bulletin row. Every field is a String, so callers must parse any value they compare or
     * add.
     */
    public static class BulletinListBean {
        /**
         * type is free text with no fixed set of values here, so any branching on it happens in
         * callers.
         */
        private String type;
        private String bulletinTitle;
        private String bulletinLabel;
        /**
         * url sits next to the product fields, so one row can carry a link, a product reference,
         * or both.
         */
        private String url;
        private String productType;
        private String productId;
        /**
         * originalPrice, discountPrice and couponPrice are all Strings, so formatting such as
         * decimal places is kept as given rather than normalised.
         */
        private String originalPrice;
        private String discountPrice;
        private String couponPrice;
        /**
         * couponTime is stored as an unparsed String, so its format is whatever the setter
         * received.
         */
        private String couponTime;
        /**
         * shareMoney and standardMoney are also text amounts; they are not checked or computed
         * against the prices above.
         */
        private String shareMoney;
        private String standardMoney;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBulletinTitle() {
            return bulletinTitle;
        }

        public void setBulletinTitle(String bulletinTitle) {
            this.bulletinTitle = bulletinTitle;
        }

        public String getBulletinLabel() {
            return bulletinLabel;
        }

        public void setBulletinLabel(String bulletinLabel) {
            this.bulletinLabel = bulletinLabel;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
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
}
