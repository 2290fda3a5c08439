/*
 * Holds a taker's identity and contact data, per-status shoot counts, evaluation counts and two
 * rates, with getters and setters and no other logic. Counts and rates are stored independently,
 * so nothing here keeps a rate in step with its counts. Two further fields, checked and type,
 * carry extra state that none of the other fields feed into.
 */
package com.nordelin.tjhx.bean.callback;

/**
 * 拍摄者的信息
 */
public class TakerBean {

    /**
     * takerUid : 1
     * takerName : xxx
     * takerContact : 176xxxxxxx
     * takerArea : 深圳市-南山区
     * avatarUrl : http://
     * shootTotal : 0
     * shootingNum : 0
     * canceledNum : 0
     * notpaidNum : 0
     * rejectedNum : 0
     * paidNum : 0
     * paidRate : 0
     * evaluationTotal : 0
     * positiveEvaluationNum : 0
     * mediumEvaluationNum : 0
     * negativeEvaluationNum : 0
     * positiveEvaluationRate : 1
     */

    private long takerUid;
    private String takerName;
    private String takerContact;
    private String takerArea;
    private String avatarUrl;
    /**
     * shootTotal is not computed from the per-status counts that follow; it holds whatever value
     * was last set, even if that differs from their sum.
     */
    private long shootTotal;
    private long shootingNum;
    private long canceledNum;
    private long notpaidNum;
    private long rejectedNum;
    private long paidNum;
    /**
     * Stored as a double and never recomputed: after setPaidNum, getPaidRate still returns its
     * previous value until setPaidRate is called.
     */
    private double paidRate;
    private long evaluationTotal;
    private long positiveEvaluationNum;
    private long mediumEvaluationNum;
    private long negativeEvaluationNum;
    /**
     * Set directly and not derived from the three evaluation counts; after
     * setPositiveEvaluationNum(5), this still returns its earlier value.
     */
    private double positiveEvaluationRate;
    /**
     * Defaults to false, only setChecked changes it, and no other field depends on it.
     */
    private boolean checked;


    /**
     * A free-form string with no validation; it stays null until set.
     */
    private String type;

    public long getTakerUid() {
        return takerUid;
    }

    public void setTakerUid(long takerUid) {
        this.takerUid = takerUid;
    }

    public String getTakerName() {
        return takerName;
    }

    public void setTakerName(String takerName) {
        this.takerName = takerName;
    }

    public String getTakerContact() {
        return takerContact;
    }

    public void setTakerContact(String takerContact) {
        this.takerContact = takerContact;
    }

    public String getTakerArea() {
        return takerArea;
    }

    public void setTakerArea(String takerArea) {
        this.takerArea = takerArea;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getShootTotal() {
        return shootTotal;
    }

    public void setShootTotal(long shootTotal) {
        this.shootTotal = shootTotal;
    }

    public long getShootingNum() {
        return shootingNum;
    }

    public void setShootingNum(long shootingNum) {
        this.shootingNum = shootingNum;
    }

    public long getCanceledNum() {
        return canceledNum;
    }

    public void setCanceledNum(long canceledNum) {
        this.canceledNum = canceledNum;
    }

    public long getNotpaidNum() {
        return notpaidNum;
    }

    public void setNotpaidNum(long notpaidNum) {
        this.notpaidNum = notpaidNum;
    }

    public long getRejectedNum() {
        return rejectedNum;
    }

    public void setRejectedNum(long rejectedNum) {
        this.rejectedNum = rejectedNum;
    }

    public long getPaidNum() {
        return paidNum;
    }

    public void setPaidNum(long paidNum) {
        this.paidNum = paidNum;
    }

    public double getPaidRate() {
        return paidRate;
    }

    public void setPaidRate(double paidRate) {
        this.paidRate = paidRate;
    }

    public long getEvaluationTotal() {
        return evaluationTotal;
    }

    public void setEvaluationTotal(long evaluationTotal) {
        this.evaluationTotal = evaluationTotal;
    }

    public long getNegativeEvaluationNum() {
        return negativeEvaluationNum;
    }

    public void setNegativeEvaluationNum(long negativeEvaluationNum) {
        this.negativeEvaluationNum = negativeEvaluationNum;
    }

    public long getMediumEvaluationNum() {
        return mediumEvaluationNum;
    }

    public void setMediumEvaluationNum(long mediumEvaluationNum) {
        this.mediumEvaluationNum = mediumEvaluationNum;
    }

    public long getPositiveEvaluationNum() {
        return positiveEvaluationNum;
    }

    public void setPositiveEvaluationNum(long positiveEvaluationNum) {
        this.positiveEvaluationNum = positiveEvaluationNum;
    }

    public double getPositiveEvaluationRate() {
        return positiveEvaluationRate;
    }

    public void setPositiveEvaluationRate(double positiveEvaluationRate) {
        this.positiveEvaluationRate = positiveEvaluationRate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
