/*
 * Describes one advertising order for display: its ids, work name, fee and state descriptions,
 * duration and region text, and two flags that decide whether it can be paid or highlighted.
 */
package com.nordelin.tjhx.bean.callback;

public class AdOrderBean {

    /**
     * orderId is the numeric key, while outTradeNo is a separate String order number; this class
     * does not tie the two together.
     */
    private long orderId;//订单ID
    private String outTradeNo;//订单号
    private String worksName;//作品名称
    private String tradeFeeDesc;//广告费描述
    private String orderStateDesc;//订单状态描述
    /**
     * Preformatted text in weeks that is capped at 12W+ as noted, so a duration above 12 weeks
     * cannot be read back as an exact number.
     */
    private String advertisingTime;//广告时长,W为单位,超过12采用 12W+
    private String advertisingRegion;//	投放范围“<12W+,region1,......,regionN>”
    /**
     * Both flags default to false, so an order whose flags were never set offers neither action.
     */
    private boolean canPay;
    private boolean canHighlight;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getTradeFeeDesc() {
        return tradeFeeDesc;
    }

    public void setTradeFeeDesc(String tradeFeeDesc) {
        this.tradeFeeDesc = tradeFeeDesc;
    }

    public String getOrderStateDesc() {
        return orderStateDesc;
    }

    public void setOrderStateDesc(String orderStateDesc) {
        this.orderStateDesc = orderStateDesc;
    }

    public String getAdvertisingTime() {
        return advertisingTime;
    }

    public void setAdvertisingTime(String advertisingTime) {
        this.advertisingTime = advertisingTime;
    }

    public String getAdvertisingRegion() {
        return advertisingRegion;
    }

    public void setAdvertisingRegion(String advertisingRegion) {
        this.advertisingRegion = advertisingRegion;
    }

    public boolean isCanPay() {
        return canPay;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    public boolean isCanHighlight() {
        return canHighlight;
    }

    public void setCanHighlight(boolean canHighlight) {
        this.canHighlight = canHighlight;
    }
}
