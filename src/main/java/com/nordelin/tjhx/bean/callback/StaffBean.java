/*
 * Holds one staff member's identity, contact data, permission list and an add flag with its
 * description, as fields with getters and setters and no other logic.
 */
package com.nordelin.tjhx.bean.callback;

import java.util.List;

public class StaffBean {


    /**
     * staffUid : 1
     * staffName : xxx
     * staffPhone : 159xxxxxxx
     * avatarUrl : http://
     * staffPermissions : [{"value":true,"privilegeCode":"baobei","privilegeName":"分享宝贝","editable":false,"isRequired":false}]
     * canAdd : true
     * canAddDesc :
     */

    private long staffUid;
    private String staffName;
    private String staffPhone;
    private String avatarUrl;
    /**
     * canAdd defaults to false and canAddDesc to null when never set, so a missing value reads as
     * not allowed.
     */
    private boolean canAdd;
    private String canAddDesc;
    /**
     * Stored by reference, so the getter returns the same list the setter received; it stays null
     * until set, so callers must check for null before iterating.
     */
    private List<StaffPermBean> staffPermissions;


    public long getStaffUid() {
        return staffUid;
    }

    public void setStaffUid(long staffUid) {
        this.staffUid = staffUid;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public String getCanAddDesc() {
        return canAddDesc;
    }

    public void setCanAddDesc(String canAddDesc) {
        this.canAddDesc = canAddDesc;
    }

    public List<StaffPermBean> getStaffPermissions() {
        return staffPermissions;
    }

    public void setStaffPermissions(List<StaffPermBean> staffPermissions) {
        this.staffPermissions = staffPermissions;
    }
}
