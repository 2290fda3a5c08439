/*
 * Groups product entries into three separate lists, tbProductList, jdProductList and
 * pddProductList, which all use the same ProductListBean item type. Because items in every list
 * share one class, the public type field is the only thing on an item that can record which list
 * it came from. Each list is null until its setter runs.
 */
package com.nordelin.tjhx.bean.callback;

import java.util.List;

public class PanoramaEarthGoodsBean {
    private List<ProductListBean> tbProductList;
    private List<ProductListBean> jdProductList;
    private List<ProductListBean> pddProductList;

    public List<ProductListBean> getTbProductList() {
        return tbProductList;
    }

    public void setTbProductList(List<ProductListBean> tbProductList) {
        this.tbProductList = tbProductList;
    }

    public List<ProductListBean> getJdProductList() {
        return jdProductList;
    }

    public void setJdProductList(List<ProductListBean> jdProductList) {
        this.jdProductList = jdProductList;
    }

    public List<ProductListBean> getPddProductList() {
        return pddProductList;
    }

    public void setPddProductList(List<ProductListBean> pddProductList) {
        this.pddProductList = pddProductList;
    }

    /**
     * Prices are kept as strings, so any comparison or arithmetic needs parsing first. soldCount
     * is an int that defaults to 0 when absent.
     */
    public static class ProductListBean {
        private String productId;
        private String title;
        private String picUrl;
        private int soldCount;
        private String couponPrice;
        private String discountPrice;

        /**
         * This field is public and has no getter or setter, and nothing in this class assigns it,
         * so it stays null until outside code writes it.
         */
        public String type; ///< tb, jd 或 pdd，由列表决定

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

        public int getSoldCount() {
            return soldCount;
        }

        public void setSoldCount(int soldCount) {
            this.soldCount = soldCount;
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
    }
}
