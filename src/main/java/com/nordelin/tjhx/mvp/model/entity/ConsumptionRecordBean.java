/*
 * Carries a consumption-record row: a wallet balance, a summary text, upload byte and request
 * totals as BigInteger, their consumption amounts as BigDecimal, and a ProjectShowBean. Only plain
 * getters and setters exist, so any field stays null until set, and no total is computed or
 * checked against another here.
 */
package com.nordelin.tjhx.mvp.model.entity;

import com.nordelin.tjhx.bean.callback.ProjectShowBean;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * 消费记录，汇总此条目存放 walletBalance
 * (已分页)初始条目存放汇总信息
 *
 */
public class ConsumptionRecordBean {
    /**
     * 钱包余额
     */
    private BigDecimal walletBalance;
    /**
     * 汇总消费记录描述
     */
    private String summaryInitialRecord;
    /**
     * 上传中心的流量总和
     */
    private BigInteger totalSendBytesBigInteger;
    /**
     * 请求上传次数
     */
    private BigInteger totalRequestTimesBigInteger;
    /**
     * 上传中心流量消费总额
     */
    private BigDecimal totalSendBytesConsumptionAmountBigDecimal;
    /**
     * 上传次数消费总额
     */
    private BigDecimal totalRequestTimesConsumptionAmountBigDecimal;

    /**
     * Independent of the total fields; nothing in this class fills it, so it stays null unless
     * setModel is called.
     */
    private ProjectShowBean model;

    public String getSummaryInitialRecord() {
        return summaryInitialRecord;
    }

    public void setSummaryInitialRecord(String summaryInitialRecord) {
        this.summaryInitialRecord = summaryInitialRecord;
    }

    /**
     * Counts use BigInteger and money uses BigDecimal, so large totals cannot overflow and amounts
     * keep their exact decimal scale.
     */
    public BigInteger getTotalRequestTimesBigInteger() {
        return totalRequestTimesBigInteger;
    }

    public void setTotalRequestTimesBigInteger(BigInteger totalRequestTimesBigInteger) {
        this.totalRequestTimesBigInteger = totalRequestTimesBigInteger;
    }

    public BigInteger getTotalSendBytesBigInteger() {
        return totalSendBytesBigInteger;
    }

    public void setTotalSendBytesBigInteger(BigInteger totalSendBytesBigInteger) {
        this.totalSendBytesBigInteger = totalSendBytesBigInteger;
    }

    public BigDecimal getTotalRequestTimesConsumptionAmountBigDecimal() {
        return totalRequestTimesConsumptionAmountBigDecimal;
    }

    public void setTotalRequestTimesConsumptionAmountBigDecimal(BigDecimal totalRequestTimesConsumptionAmountBigDecimal) {
        this.totalRequestTimesConsumptionAmountBigDecimal = totalRequestTimesConsumptionAmountBigDecimal;
    }

    public BigDecimal getTotalSendBytesConsumptionAmountBigDecimal() {
        return totalSendBytesConsumptionAmountBigDecimal;
    }

    public void setTotalSendBytesConsumptionAmountBigDecimal(BigDecimal totalSendBytesConsumptionAmountBigDecimal) {
        this.totalSendBytesConsumptionAmountBigDecimal = totalSendBytesConsumptionAmountBigDecimal;
    }

    /**
     * BigDecimal is immutable, so sharing the returned reference cannot change this record's
     * balance; only setWalletBalance replaces it.
     */
    public BigDecimal getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(BigDecimal walletBalance) {
        this.walletBalance = walletBalance;
    }

    public ProjectShowBean getModel() {
        return model;
    }

    public void setModel(ProjectShowBean model) {
        this.model = model;
    }
}
