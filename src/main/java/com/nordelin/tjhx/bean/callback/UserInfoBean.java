/*
 * Extends BaseBean with a user profile record of twenty-four fields: identity and contact text, a
 * numeric level, invite and account codes, amount and percentage values, status strings and two H5
 * strings. Every accessor stores or returns its field unchanged, so no amount is summed, no
 * percentage applied and no status decoded here. All the work of interpreting these values falls
 * to the code that reads them.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class UserInfoBean extends BaseBean {
    /**
     * Text, unlike the long ids in several other beans in this package, so leading zeros or
     * letters survive as received.
     */
    private String memberId;
    private String nickName;
    private String headFace;
    private String phone;
    /**
     * The only primitive field: an unset level reads as 0, while every String field reads as null.
     */
    private int level;
    private String levelImg;
    /**
     * Two separate codes with no fallback between them: getInviteCode never substitutes
     * customizeInviteCode, or the other way round, when one is empty.
     */
    private String inviteCode;
    private String customizeInviteCode;
    private String superiorMember;
    private String applyAccount;
    private String accountName;
    /**
     * Amounts are Strings, so they keep whatever formatting they arrived with; callers must parse
     * them, e.g. with BigDecimal, before arithmetic, and as text "10.50" is not equal to "10.5".
     */
    private String totalMoney;
    private String soonGetMoney;
    private String monthMoney;
    /**
     * Text rather than a date type; no parsing or time-zone handling happens here.
     */
    private String moneyTime;
    private String oneselfCommissions;
    /**
     * Flags are Strings rather than booleans, hence getIsStandard and getIsOpenStandard; callers
     * compare text, so the exact stored spelling decides the outcome.
     */
    private String isStandard;
    private String isOpenStandard;
    private String taskCommission;
    /**
     * Percentages are Strings too and carry no fixed scale in this class; parsing them and
     * applying them to amounts is left to callers.
     */
    private String rewardPercent;
    private String basisPercent;
    /**
     * A single String, not a structured object, so any detail inside it is not broken out by this
     * class.
     */
    private String memberLevelDetail;
    /**
     * The underscore and capital letter in each name carry into the accessors,
     * getTaoBaoAuthH5ByS_id and getTaoBaoAuthH5ByR_id.
     */
    private String taoBaoAuthH5ByS_id;
    private String taoBaoAuthH5ByR_id;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadFace() {
        return headFace;
    }

    public void setHeadFace(String headFace) {
        this.headFace = headFace;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getCustomizeInviteCode() {
        return customizeInviteCode;
    }

    public void setCustomizeInviteCode(String customizeInviteCode) {
        this.customizeInviteCode = customizeInviteCode;
    }

    public String getSuperiorMember() {
        return superiorMember;
    }

    public void setSuperiorMember(String superiorMember) {
        this.superiorMember = superiorMember;
    }

    public String getApplyAccount() {
        return applyAccount;
    }

    public void setApplyAccount(String applyAccount) {
        this.applyAccount = applyAccount;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getSoonGetMoney() {
        return soonGetMoney;
    }

    public void setSoonGetMoney(String soonGetMoney) {
        this.soonGetMoney = soonGetMoney;
    }

    public String getMonthMoney() {
        return monthMoney;
    }

    public void setMonthMoney(String monthMoney) {
        this.monthMoney = monthMoney;
    }

    public String getMoneyTime() {
        return moneyTime;
    }

    public void setMoneyTime(String moneyTime) {
        this.moneyTime = moneyTime;
    }

    public String getOneselfCommissions() {
        return oneselfCommissions;
    }

    public void setOneselfCommissions(String oneselfCommissions) {
        this.oneselfCommissions = oneselfCommissions;
    }

    public String getIsStandard() {
        return isStandard;
    }

    public void setIsStandard(String isStandard) {
        this.isStandard = isStandard;
    }

    public String getIsOpenStandard() {
        return isOpenStandard;
    }

    public void setIsOpenStandard(String isOpenStandard) {
        this.isOpenStandard = isOpenStandard;
    }

    public String getTaskCommission() {
        return taskCommission;
    }

    public void setTaskCommission(String taskCommission) {
        this.taskCommission = taskCommission;
    }

    public String getRewardPercent() {
        return rewardPercent;
    }

    public void setRewardPercent(String rewardPercent) {
        this.rewardPercent = rewardPercent;
    }

    public String getBasisPercent() {
        return basisPercent;
    }

    public void setBasisPercent(String basisPercent) {
        this.basisPercent = basisPercent;
    }

    public String getMemberLevelDetail() {
        return memberLevelDetail;
    }

    public void setMemberLevelDetail(String memberLevelDetail) {
        this.memberLevelDetail = memberLevelDetail;
    }

    public String getTaoBaoAuthH5ByS_id() {
        return taoBaoAuthH5ByS_id;
    }

    public void setTaoBaoAuthH5ByS_id(String taoBaoAuthH5ByS_id) {
        this.taoBaoAuthH5ByS_id = taoBaoAuthH5ByS_id;
    }

    public String getTaoBaoAuthH5ByR_id() {
        return taoBaoAuthH5ByR_id;
    }

    public void setTaoBaoAuthH5ByR_id(String taoBaoAuthH5ByR_id) {
        this.taoBaoAuthH5ByR_id = taoBaoAuthH5ByR_id;
    }
}
