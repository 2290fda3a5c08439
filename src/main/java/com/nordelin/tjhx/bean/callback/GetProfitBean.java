/*
 * Holds profit figures on top of BaseBean: account totals, this month's and next month's estimate
 * and settlement values, and for each of the tb, jd and pdd prefixes a pay count and estimated
 * profit, both direct and group. All nineteen fields are Strings, so no sum, rounding or
 * comparison is done here, and a caller needing arithmetic must parse each one and handle null or
 * non-numeric text.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class GetProfitBean extends BaseBean {
    /**
     * balance and withdrawalAmount are separate values as received; this class does not derive
     * either one from the other.
     */
    private String balance;
    private String withdrawalAmount;
    /**
     * allToProfit and allToCarsh keep their names as spelled, and getAllToCarsh and setAllToCarsh
     * follow that spelling, so renaming one means renaming all three.
     */
    private String allToProfit;
    private String allToCarsh;
    /**
     * The three month fields are held apart from the prefix fields below, and none of them is
     * computed from those.
     */
    private String thisMonthEstimated;
    private String thisMonthSettlement;
    private String nextMonthSettlement;
    /**
     * Each prefix group holds four values in the same order, PayNumbers, EstimateProfit,
     * GroupPayNumbers and GroupEstimateProfit, and the tb group comes first.
     */
    private String tbPayNumbers;
    private String tbEstimateProfit;
    private String tbGroupPayNumbers;
    private String tbGroupEstimateProfit;
    /**
     * The jd group repeats the same four-field pattern as tb.
     */
    private String jdPayNumbers;
    private String jdEstimateProfit;
    private String jdGroupPayNumbers;
    private String jdGroupEstimateProfit;
    /**
     * The pdd group repeats the pattern again; adding another prefix means four new fields plus
     * their getters and setters.
     */
    private String pddPayNumbers;
    private String pddEstimateProfit;
    private String pddGroupPayNumbers;
    private String pddGroupEstimateProfit;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public String getAllToProfit() {
        return allToProfit;
    }

    public void setAllToProfit(String allToProfit) {
        this.allToProfit = allToProfit;
    }

    public String getAllToCarsh() {
        return allToCarsh;
    }

    public void setAllToCarsh(String allToCarsh) {
        this.allToCarsh = allToCarsh;
    }

    public String getThisMonthEstimated() {
        return thisMonthEstimated;
    }

    public void setThisMonthEstimated(String thisMonthEstimated) {
        this.thisMonthEstimated = thisMonthEstimated;
    }

    public String getThisMonthSettlement() {
        return thisMonthSettlement;
    }

    public void setThisMonthSettlement(String thisMonthSettlement) {
        this.thisMonthSettlement = thisMonthSettlement;
    }

    public String getNextMonthSettlement() {
        return nextMonthSettlement;
    }

    public void setNextMonthSettlement(String nextMonthSettlement) {
        this.nextMonthSettlement = nextMonthSettlement;
    }

    /**
     * The PayNumbers values are carried as Strings, so they can arrive with any formatting and are
     * not checked to be integers.
     */
    public String getTbPayNumbers() {
        return tbPayNumbers;
    }

    public void setTbPayNumbers(String tbPayNumbers) {
        this.tbPayNumbers = tbPayNumbers;
    }

    public String getTbEstimateProfit() {
        return tbEstimateProfit;
    }

    public void setTbEstimateProfit(String tbEstimateProfit) {
        this.tbEstimateProfit = tbEstimateProfit;
    }

    public String getTbGroupPayNumbers() {
        return tbGroupPayNumbers;
    }

    public void setTbGroupPayNumbers(String tbGroupPayNumbers) {
        this.tbGroupPayNumbers = tbGroupPayNumbers;
    }

    public String getTbGroupEstimateProfit() {
        return tbGroupEstimateProfit;
    }

    public void setTbGroupEstimateProfit(String tbGroupEstimateProfit) {
        this.tbGroupEstimateProfit = tbGroupEstimateProfit;
    }

    public String getJdPayNumbers() {
        return jdPayNumbers;
    }

    public void setJdPayNumbers(String jdPayNumbers) {
        this.jdPayNumbers = jdPayNumbers;
    }

    public String getJdEstimateProfit() {
        return jdEstimateProfit;
    }

    public void setJdEstimateProfit(String jdEstimateProfit) {
        this.jdEstimateProfit = jdEstimateProfit;
    }

    public String getJdGroupPayNumbers() {
        return jdGroupPayNumbers;
    }

    public void setJdGroupPayNumbers(String jdGroupPayNumbers) {
        this.jdGroupPayNumbers = jdGroupPayNumbers;
    }

    public String getJdGroupEstimateProfit() {
        return jdGroupEstimateProfit;
    }

    public void setJdGroupEstimateProfit(String jdGroupEstimateProfit) {
        this.jdGroupEstimateProfit = jdGroupEstimateProfit;
    }

    public String getPddPayNumbers() {
        return pddPayNumbers;
    }

    public void setPddPayNumbers(String pddPayNumbers) {
        this.pddPayNumbers = pddPayNumbers;
    }

    public String getPddEstimateProfit() {
        return pddEstimateProfit;
    }

    public void setPddEstimateProfit(String pddEstimateProfit) {
        this.pddEstimateProfit = pddEstimateProfit;
    }

    public String getPddGroupPayNumbers() {
        return pddGroupPayNumbers;
    }

    public void setPddGroupPayNumbers(String pddGroupPayNumbers) {
        this.pddGroupPayNumbers = pddGroupPayNumbers;
    }

    public String getPddGroupEstimateProfit() {
        return pddGroupEstimateProfit;
    }

    public void setPddGroupEstimateProfit(String pddGroupEstimateProfit) {
        this.pddGroupEstimateProfit = pddGroupEstimateProfit;
    }
}
