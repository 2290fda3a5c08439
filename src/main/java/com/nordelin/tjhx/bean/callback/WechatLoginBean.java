/*
 * Extends BaseBean with the token, leaguer and profile fields that UserLoginBean also has, plus
 * isBunder and invitationCode, but without loginStatus. The two classes share no code, so a field
 * added to one does not appear in the other.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

public class WechatLoginBean extends BaseBean {
    private String isBunder;
    private String invitationCode;
    private String token;
    /**
     * An int, 0 when unset, as in UserLoginBean.
     */
    private int leaguer;
    private String memberId;
    private String nickName;
    private String phone;
    private String userPic;

    /**
     * Returns a String despite the is prefix; JavaBeans introspection treats is-getters as boolean
     * only, so tools that discover properties that way see setIsBunder without a matching getter.
     */
    public String isIsBunder() {
        return isBunder;
    }

    public void setIsBunder(String isBunder) {
        this.isBunder = isBunder;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLeaguer() {
        return leaguer;
    }

    public void setLeaguer(int leaguer) {
        this.leaguer = leaguer;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
