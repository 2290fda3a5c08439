/*
 * Holds a member's invitation and account details on top of BaseBean: the inviter's name, code and
 * avatar, a WeChat id, a standard flag and two counts. Every field is a String, including the flag
 * and the counts. Callers must therefore parse them before testing them or doing arithmetic, and
 * each one is null until it is set.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class MemberInfoBean extends BaseBean {


    /**
     * inviteCode :
     * inviteName : 暂无
     * wechatId :
     */

    private String inviteName;
    private String inviteCode;
    private String wechatId;
    private String inviteHeadFace;
    /**
     * A String rather than a boolean. This class does not interpret its values, so each caller
     * decides which text means "open".
     */
    private String isOpenStandard;
    /**
     * The count is held as text; convert it, for example with Long.parseLong, before any numeric
     * use. A null or non-numeric value makes that call throw.
     */
    private String standardCount;
    /**
     * Like standardCount, this count is a String and needs the same parsing and null check before
     * use.
     */
    private String orderCount;

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getInviteHeadFace() {
        return inviteHeadFace;
    }

    public void setInviteHeadFace(String inviteHeadFace) {
        this.inviteHeadFace = inviteHeadFace;
    }

    public String getIsOpenStandard() {
        return isOpenStandard;
    }

    public void setIsOpenStandard(String isOpenStandard) {
        this.isOpenStandard = isOpenStandard;
    }

    public String getStandardCount() {
        return standardCount;
    }

    public void setStandardCount(String standardCount) {
        this.standardCount = standardCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

}
