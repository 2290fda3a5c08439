/*
 * Holds one team VR shooting demand: the customer, the address and description, the allocation
 * status and time, the assigned taker, a version name, and two flags for whether the demand can be
 * allocated or reallocated. All values are set and read through getters and setters with no logic
 * or validation. Time and status are strings, so any date handling or status check happens in the
 * caller.
 */
package com.nordelin.tjhx.bean.callback;

//团队 的VR 订单表现
public class TeamVrOrderBean {

    /**
     * customerName : xxx
     * customerContact : 176xxxxxxx
     * demandId : 123
     * demandAddress : 深圳市南山区
     * demandDesc : xxx
     * demandSituation : 已分配
     * allocatedTime : 2020-05-10 12:00:00
     * takerName : xxx
     * takerContact : 176xxxxxxx
     * shootVersionName : xxxA版
     * canAllocated : true
     * canReallocated : true
     */

    private String customerName;
    private String customerContact;
    /**
     * The only numeric id here; it defaults to 0 when never set, which a caller cannot tell apart
     * from a real id of 0.
     */
    private long demandId;
    private String demandAddress;
    private String demandDesc;
    private String demandSituation;
    /**
     * Kept as text exactly as set; nothing parses it, so a malformed time is stored unchanged.
     */
    private String allocatedTime;
    private String takerName;
    private String takerContact;
    private String shootVersionName;
    /**
     * Both flags default to false and are independent; nothing here makes canReallocated depend on
     * canAllocated or on the taker fields.
     */
    private boolean canAllocated;
    private boolean canReallocated;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerContact() {
        return customerContact;
    }

    public void setCustomerContact(String customerContact) {
        this.customerContact = customerContact;
    }

    public long getDemandId() {
        return demandId;
    }

    public void setDemandId(long demandId) {
        this.demandId = demandId;
    }

    public String getDemandAddress() {
        return demandAddress;
    }

    public void setDemandAddress(String demandAddress) {
        this.demandAddress = demandAddress;
    }

    public String getDemandDesc() {
        return demandDesc;
    }

    public void setDemandDesc(String demandDesc) {
        this.demandDesc = demandDesc;
    }

    public String getDemandSituation() {
        return demandSituation;
    }

    public void setDemandSituation(String demandSituation) {
        this.demandSituation = demandSituation;
    }

    public String getAllocatedTime() {
        return allocatedTime;
    }

    public void setAllocatedTime(String allocatedTime) {
        this.allocatedTime = allocatedTime;
    }

    public String getTakerName() {
        return takerName;
    }

    public void setTakerName(String takerName) {
        this.takerName = takerName;
    }

    public String getTakerContact() {
        return takerContact;
    }

    public void setTakerContact(String takerContact) {
        this.takerContact = takerContact;
    }

    public String getShootVersionName() {
        return shootVersionName;
    }

    public void setShootVersionName(String shootVersionName) {
        this.shootVersionName = shootVersionName;
    }

    public boolean isCanAllocated() {
        return canAllocated;
    }

    public void setCanAllocated(boolean canAllocated) {
        this.canAllocated = canAllocated;
    }

    public boolean isCanReallocated() {
        return canReallocated;
    }

    public void setCanReallocated(boolean canReallocated) {
        this.canReallocated = canReallocated;
    }
}
