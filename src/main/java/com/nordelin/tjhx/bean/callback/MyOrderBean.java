/*
 * Holds an order overview on top of BaseBean: a findOrderUrl string and a list of
 * BalanceDetailListBean rows. Each row describes one order with its platform id, title, picture,
 * type, status, price, estimated money, commission text and time. Accessors only read and write
 * fields.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.util.List;

public class MyOrderBean extends BaseBean {
    private String findOrderUrl;
    /**
     * Null until set. The setter keeps the passed list itself, so callers that later modify it
     * change what the getter returns.
     */
    private List<BalanceDetailListBean> balanceDetailList;

    public String getFindOrderUrl() {
        return findOrderUrl;
    }

    public void setFindOrderUrl(String findOrderUrl) {
        this.findOrderUrl = findOrderUrl;
    }

    public List<BalanceDetailListBean> getBalanceDetailList() {
        return balanceDetailList;
    }

    public void setBalanceDetailList(List<BalanceDetailListBean> balanceDetailList) {
        this.balanceDetailList = balanceDetailList;
    }

    public static class BalanceDetailListBean {
        private String platformOrderId;
        private String title;
        private String picUrl;
        private String orderType;
        /**
         * The status is an int code with no meaning defined here, while orderType is text. Nothing
         * maps one onto the other.
         */
        private int orderStatus;
        /**
         * Money values are strings, so an amount like "12.50" must be parsed before any sum.
         * Nothing here checks the format.
         */
        private String orderPrice;
        private String estimateMoney;
        /**
         * Already formatted text. No percentage is computed from orderPrice and estimateMoney in
         * this class.
         */
        private String commissionPercentString;
        /**
         * A string with no enforced format, so sorting rows by it depends on how the text is
         * written.
         */
        private String time;

        public String getPlatformOrderId() {
            return platformOrderId;
        }

        public void setPlatformOrderId(String platformOrderId) {
            this.platformOrderId = platformOrderId;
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

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getEstimateMoney() {
            return estimateMoney;
        }

        public void setEstimateMoney(String estimateMoney) {
            this.estimateMoney = estimateMoney;
        }

        public String getCommissionPercentString() {
            return commissionPercentString;
        }

        public void setCommissionPercentString(String commissionPercentString) {
            this.commissionPercentString = commissionPercentString;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
