/*
 * Describes one merchandise order: ids, item title and picture, quantity and money amounts, commit
 * time, a state text, consignee details and four flags for the next steps. Only getters and
 * setters exist, so every value, including the flags, is exactly what was last set.
 */
package com.nordelin.tjhx.bean.callback;

public class MerchandiseOrderBean {
    /**
     * Two ids are kept, a numeric orderId and a text outTradeNo, and neither is derived from the
     * other here.
     */
    private long orderId;
    private String outTradeNo;
    private String title;
    private String picUrl;
    private int quantity;
    /**
     * Unlike the other merchandise beans, the amounts here are doubles. Binary floating point can
     * show results such as 0.1 + 0.2 giving 0.30000000000000004, so displaying them needs
     * rounding.
     */
    private double discountedPrice;
    /**
     * totalFee is stored, not computed from quantity times discountedPrice. For example, quantity
     * 2 at 9.5 reads 19.0 only if the source set it that way.
     */
    private double totalFee;
    private String commitTime;
    private String orderStateDesc;
    private String consigneeName;
    private String consigneePhone;
    /**
     * All four flags default to false when never set.
     */
    private boolean canPay;
    private boolean canPick;
    private boolean canSend;
    private boolean canRecv;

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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getOrderStateDesc() {
        return orderStateDesc;
    }

    public void setOrderStateDesc(String orderStateDesc) {
        this.orderStateDesc = orderStateDesc;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public boolean isCanPay() {
        return canPay;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    public boolean isCanPick() {
        return canPick;
    }

    public void setCanPick(boolean canPick) {
        this.canPick = canPick;
    }

    public boolean isCanSend() {
        return canSend;
    }

    public void setCanSend(boolean canSend) {
        this.canSend = canSend;
    }

    public boolean isCanRecv() {
        return canRecv;
    }

    public void setCanRecv(boolean canRecv) {
        this.canRecv = canRecv;
    }
}
