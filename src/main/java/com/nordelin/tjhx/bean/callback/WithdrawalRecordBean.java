/*
 * Holds one withdrawal record as plain fields, with a getter and setter for each. Nothing is
 * checked or derived, so any field stays null until it is set. Both amounts are kept as strings
 * exactly as given, so no parsing, rounding or currency handling happens here. A nested
 * WithdrawalSummary object is carried by reference alongside the flat fields.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.WithdrawalSummary;

public class WithdrawalRecordBean {
    private String partnerTradeNo;
    private String paymentNo;
    private String bizTypeDesc;
    /**
     * Kept as a string beside actualAmount; this class never compares or subtracts the two, so any
     * difference between them has to be computed by the caller.
     */
    private String withdrawalAmount;
    private String actualAmount;
    private String stateDesc;
    private String remark;
    private WithdrawalSummary withdrawalSummary;

    public String getPartnerTradeNo() {
        return partnerTradeNo;
    }

    public void setPartnerTradeNo(String partnerTradeNo) {
        this.partnerTradeNo = partnerTradeNo;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getBizTypeDesc() {
        return bizTypeDesc;
    }

    public void setBizTypeDesc(String bizTypeDesc) {
        this.bizTypeDesc = bizTypeDesc;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public WithdrawalSummary getWithdrawalSummary() {
        return withdrawalSummary;
    }

    public void setWithdrawalSummary(WithdrawalSummary withdrawalSummary) {
        this.withdrawalSummary = withdrawalSummary;
    }
}
