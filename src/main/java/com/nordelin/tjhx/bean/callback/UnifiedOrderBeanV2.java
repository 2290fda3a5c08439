/*
 * Pairs a PayOrder with a nested PayReq of six strings. Compared with UnifiedOrderBean, the nested
 * type is PayReq, its last field is sign instead of paySign, and a PayOrder object sits where the
 * top-level out_trade_no string was, so the two shapes are not interchangeable.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.PayOrder;

public class UnifiedOrderBeanV2 {
    private PayOrder payOrder;
    /**
     * Both nested objects stay null until set, so each must be checked separately before use.
     */
    private PayReq payReq;

    public PayOrder getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(PayOrder payOrder) {
        this.payOrder = payOrder;
    }

    public PayReq getPayReq() {
        return payReq;
    }

    public void setPayReq(PayReq payReq) {
        this.payReq = payReq;
    }

    public static class PayReq {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * A String, so the value passes through unchanged with no numeric conversion.
         */
        private String timeStamp;
        /**
         * Stored as received; nothing here derives it from the other five fields, so editing them
         * leaves it as it was.
         */
        private String sign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
