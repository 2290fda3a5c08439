/*
 * Plain holder of a user's profile with no logic: each getter returns its field and each setter
 * overwrites it without checks. A field that is never set keeps Java's default, so the strings and
 * both lists read as null, and uid, the two rates and showContact read as 0 or false. It does not
 * extend BaseBean, so it carries no retFlag or retMsg of its own, and it is not Serializable.
 */
package com.nordelin.tjhx.bean;

import java.util.List;

public class ProfileBean {
    private long uid;
    private String name;
    private String phone;
    private String avatarUrl;
    private String profile;
    private String city;
    private String contact;
    /**
     * Kept apart from contact; nothing in this bean hides or clears contact when showContact is
     * false.
     */
    private boolean showContact;
    private String inviteCode;
    private String timUserSig;
    /**
     * Both rates are doubles stored as given, with no range check, so any value, including a
     * negative one, is kept.
     */
    private double spuCommissionRate;
    private String businessRoleCode;
    /**
     * The boss fields are values of their own; nothing here derives them from or ties them to the
     * user's own fields.
     */
    private String bossName;
    private String bossAvatarUrl;
    private double bossSpuCommissionRate;
    /**
     * Both lists are stored by reference: the setter keeps the caller's list and the getter
     * returns that same object, so an edit through either one changes the bean.
     */
    private List<Integer> menus;
    private List<String> roles;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public boolean isShowContact() {
        return showContact;
    }

    public void setShowContact(boolean showContact) {
        this.showContact = showContact;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getTimUserSig() {
        return timUserSig;
    }

    public void setTimUserSig(String timUserSig) {
        this.timUserSig = timUserSig;
    }

    public double getSpuCommissionRate() {
        return spuCommissionRate;
    }

    public void setSpuCommissionRate(double spuCommissionRate) {
        this.spuCommissionRate = spuCommissionRate;
    }

    public String getBusinessRoleCode() {
        return businessRoleCode;
    }

    public void setBusinessRoleCode(String businessRoleCode) {
        this.businessRoleCode = businessRoleCode;
    }

    public String getBossName() {
        return bossName;
    }

    public void setBossName(String bossName) {
        this.bossName = bossName;
    }

    public String getBossAvatarUrl() {
        return bossAvatarUrl;
    }

    public void setBossAvatarUrl(String bossAvatarUrl) {
        this.bossAvatarUrl = bossAvatarUrl;
    }

    public double getBossSpuCommissionRate() {
        return bossSpuCommissionRate;
    }

    public void setBossSpuCommissionRate(double bossSpuCommissionRate) {
        this.bossSpuCommissionRate = bossSpuCommissionRate;
    }

    public List<Integer> getMenus() {
        return menus;
    }

    public void setMenus(List<Integer> menus) {
        this.menus = menus;
    }

    public List<String> getRoles() {
        return roles;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }
}
