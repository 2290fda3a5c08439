/*
 * Holds collected goods on top of BaseBean as a three-level structure: a list of SelectListBean
 * goods, each with detail text, a collected flag and its own list of ProductsBean entries.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class MyCollectedGoodBean extends BaseBean {
    private List<SelectListBean> selectList;

    public List<SelectListBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<SelectListBean> selectList) {
        this.selectList = selectList;
    }

    public static class SelectListBean {
        /**
         * goodId is an int while ProductsBean.id is a string, so the two ids cannot be compared
         * without conversion.
         */
        private int goodId;
        private String detail;
        /**
         * An int flag with no values defined here. It reads 0 when never set.
         */
        private int isCollected;
        /**
         * Each good owns its own product list, which is null until set and stored as given.
         */
        private List<ProductsBean> products;

        public int getGoodId() {
            return goodId;
        }

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getIsCollected() {
            return isCollected;
        }

        public void setIsCollected(int isCollected) {
            this.isCollected = isCollected;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * A nested static class, so a ProductsBean can be created without any enclosing instance.
         * The coupon is plain text and is not parsed here.
         */
        public static class ProductsBean {
            private String id;
            private String picUrl;
            private String coupon;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getCoupon() {
                return coupon;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }
        }
    }
}
