/*
 * Holds one entry of an order list, with every field stored as a String, including the ones that
 * look like flags, types, times or amounts. There is only getter and setter logic, so any parsing
 * or formatting is left to the code that reads these values.
 */
package com.nordelin.tjhx.bean.callback;

public class OrderListBean {

    /**
     * Held as a String rather than a boolean. Nothing here maps its text to true or false.
     */
    private String isAttainLevel;
    private String platformType;
    /**
     * The type value and typeString are separate fields; this class never derives one from the
     * other.
     */
    private String type;
    /**
     * The commission as text; parse it before doing any arithmetic with it.
     */
    private String commissionString;
    private String dataStatus;
    /**
     * The creation time as an unparsed String. Sorting it as text gives time order only if every
     * value uses the same fixed-width format.
     */
    private String orderCreateTime;
    private String platformOrderId;
    private String typeString;

    public String getIsAttainLevel() {
        return isAttainLevel;
    }

    public void setIsAttainLevel(String isAttainLevel) {
        this.isAttainLevel = isAttainLevel;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCommissionString() {
        return commissionString;
    }

    public void setCommissionString(String commissionString) {
        this.commissionString = commissionString;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }
}
