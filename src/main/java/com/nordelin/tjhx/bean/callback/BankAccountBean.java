/*
 * Holds a user's payout details: an agent area, real name and phone, ID card number, and bank name
 * and card number, each a String with a getter and setter.
 */
package com.nordelin.tjhx.bean.callback;

public class BankAccountBean {
    private String agentArea;
    private String realName;
    private String realPhone;
    /**
     * ID and card numbers are kept as Strings, which preserves leading zeros that a numeric type
     * would drop; no field's format is checked here.
     */
    private String idCard;
    private String icbcBank;
    private String icbcCard;

    public String getAgentArea() {
        return agentArea;
    }

    public void setAgentArea(String agentArea) {
        this.agentArea = agentArea;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIcbcBank() {
        return icbcBank;
    }

    public void setIcbcBank(String icbcBank) {
        this.icbcBank = icbcBank;
    }

    public String getIcbcCard() {
        return icbcCard;
    }

    public void setIcbcCard(String icbcCard) {
        this.icbcCard = icbcCard;
    }

}
