/*
 * Holds a user's profile summary: identity, contact details with two visibility flags, an invite
 * code, a workspace cover, identity labels, a follow status and three counters. Every field has a
 * plain getter and setter with no validation, so values stay exactly as they were assigned.
 */
package com.nordelin.tjhx.bean.callback;

import java.util.List;

public class PersonalOverviewBean {
    /**
     * Primitive long, so an absent id reads as 0.
     */
    private long uid;
    private String name;
    private String avatarUrl;
    private String phone;
    private String profile;
    private String city;
    private String contact;
    /**
     * The two show flags default to false and do not depend on whether contact holds a value.
     */
    private boolean showContact;
    private boolean showImContact;
    private String inviteCode;
    private String workspaceCoverUrl;
    /**
     * Null until set. The setter stores the given reference without copying it, so later changes
     * to the caller's list show through here.
     */
    private List<String> authIdentities;
    /**
     * An int code. The class defines no constants for its values, so its meaning is agreed between
     * the code that sets it and the code that reads it.
     */
    private int followStatus;
    /**
     * The three counters are long, so they do not overflow at int range, and each defaults to 0.
     */
    private long followNum;
    private long fansNum;
    private long likeNum;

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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public boolean isShowImContact() {
        return showImContact;
    }

    public void setShowImContact(boolean showImContact) {
        this.showImContact = showImContact;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getWorkspaceCoverUrl() {
        return workspaceCoverUrl;
    }

    public void setWorkspaceCoverUrl(String workspaceCoverUrl) {
        this.workspaceCoverUrl = workspaceCoverUrl;
    }

    public List<String> getAuthIdentities() {
        return authIdentities;
    }

    public void setAuthIdentities(List<String> authIdentities) {
        this.authIdentities = authIdentities;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public long getFollowNum() {
        return followNum;
    }

    public void setFollowNum(long followNum) {
        this.followNum = followNum;
    }

    public long getFansNum() {
        return fansNum;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }
}
