/*
 * Holds an out_trade_no string and a nested RequestPayment with six string fields; none of the
 * values are built, signed or checked here, they are only stored and returned.
 */
package com.nordelin.tjhx.bean.callback;

public class UnifiedOrderBean {
    /**
     * Field and accessor names keep the underscore, as in getOut_trade_no.
     */
    private String out_trade_no;
    /**
     * Null until set; callers reach the six payment values only through this nested object, so
     * they check it first.
     */
    private RequestPayment requestPayment;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public RequestPayment getRequestPayment() {
        return requestPayment;
    }

    public void setRequestPayment(RequestPayment requestPayment) {
        this.requestPayment = requestPayment;
    }

    public static class RequestPayment {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * Kept as a String rather than a number, so it passes along exactly as received, with no
         * conversion or rounding.
         */
        private String timeStamp;
        /**
         * Stored as given; this class does not compute or verify it, so editing any of the other
         * five fields does not update it.
         */
        private String paySign;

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

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }
    }
}
