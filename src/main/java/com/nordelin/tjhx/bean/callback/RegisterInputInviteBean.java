/*
 * Carries an invite code together with a nickname, a head image string and a phone number. All
 * four are Strings with plain accessors and no validation, and the class extends BaseBean.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class RegisterInputInviteBean extends BaseBean {
    private String inviteCode;
    private String nickName;
    private String headFace;
    /**
     * Held as a String, so leading zeros and any formatting are kept exactly as given.
     */
    private String phone;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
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
}
