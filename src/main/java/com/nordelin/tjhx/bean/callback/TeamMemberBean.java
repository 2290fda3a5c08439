/*
 * Holds one team member record: identity and contact text, a commission rate, three status flags
 * and a list of AuthIdentityInputBean entries. Values pass through the accessors untouched, and no
 * method derives one field from another, so keeping the flags consistent with the list or with
 * each other is left to whoever fills the bean.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.AuthIdentityInputBean;

import java.util.List;

public class TeamMemberBean {
    /**
     * A primitive long, so an unset uid reads 0 rather than null, while every String field here
     * reads null until set.
     */
    private long uid;
    private String name;
    private String avatarUrl;
    private String phone;
    private String note;
    private String area;
    private String code;
    private String superiorName;
    /**
     * A double, so rate arithmetic is subject to binary floating-point rounding, and this class
     * does not fix whether the value is a fraction or a percent.
     */
    private double spuCommissionRate;
    /**
     * Primitive booleans default to false, so a record that never had these three set reads as not
     * applied and with nothing unallocated or under review.
     */
    private boolean applied;
    private boolean existsUnallocatedShootDemand;
    private boolean existsUnderReviewWorks;
    /**
     * Null until set; the getter returns the same list object that was stored rather than a copy,
     * so changes made through it show up in this bean.
     */
    private List<AuthIdentityInputBean> authIdentityInputs;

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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSuperiorName() {
        return superiorName;
    }

    public void setSuperiorName(String superiorName) {
        this.superiorName = superiorName;
    }

    public double getSpuCommissionRate() {
        return spuCommissionRate;
    }

    public void setSpuCommissionRate(double spuCommissionRate) {
        this.spuCommissionRate = spuCommissionRate;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public boolean isExistsUnallocatedShootDemand() {
        return existsUnallocatedShootDemand;
    }

    public void setExistsUnallocatedShootDemand(boolean existsUnallocatedShootDemand) {
        this.existsUnallocatedShootDemand = existsUnallocatedShootDemand;
    }

    public boolean isExistsUnderReviewWorks() {
        return existsUnderReviewWorks;
    }

    public void setExistsUnderReviewWorks(boolean existsUnderReviewWorks) {
        this.existsUnderReviewWorks = existsUnderReviewWorks;
    }

    public List<AuthIdentityInputBean> getAuthIdentityInputs() {
        return authIdentityInputs;
    }

    public void setAuthIdentityInputs(List<AuthIdentityInputBean> authIdentityInputs) {
        this.authIdentityInputs = authIdentityInputs;
    }
}
