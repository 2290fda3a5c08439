/*
 * Response data for the detail view of an order that has not yet been assigned. It holds who
 * published the demand, the status text and value, a demand summary and whether the order can be
 * grabbed. Field names match the JSON keys in the sample comment below, and the class has no logic
 * beyond getters and setters.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.shootingorder.DemandSummary;

/**
 * @Description 待指派的订单详情返回数据
 */

public class OrderDetailUnassignedBean {

    /**
     * "id": 593,                             //主键id
     * "demanderUid": 14286,                  //需求发布者userId
     * "demanderName": "示例用户",              //需求者姓名
     * "demanderAvatarUrl": "..."             //需求者头像
     * "demanderImUsername": "",              //需求者im账号
     * "demandSituation": "已撤销",              //需求状态文案
     * "currentStatus": "CANCELED",           //当前状态枚举值
     * "canGrab": false,                      //是否允许渲染师抢单（一般是false）
     * "demandSummary": { "id": 513, ...  },  //需求简要信息
     */

    private long id;
    /**
     * The publisher's user id, which is separate from id, the order record's primary key.
     */
    private long demanderUid;
    private String demanderName;
    private String demanderAvatarUrl;
    private String demanderImUsername;
    private String demandSituation;
    /**
     * The raw status value as a String, for example "CANCELED"; compare it by string value.
     */
    private String currentStatus;
    /**
     * A nested summary that stays null until set, so check it before reading its fields.
     */
    private DemandSummary demandSummary;
    /**
     * A primitive flag that reads false until set, so grabbing stays off when the value is absent;
     * the sample comment notes it is usually false.
     */
    private boolean canGrab;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDemanderUid() {
        return demanderUid;
    }

    public void setDemanderUid(long demanderUid) {
        this.demanderUid = demanderUid;
    }

    public String getDemanderName() {
        return demanderName;
    }

    public void setDemanderName(String demanderName) {
        this.demanderName = demanderName;
    }

    public String getDemanderAvatarUrl() {
        return demanderAvatarUrl;
    }

    public void setDemanderAvatarUrl(String demanderAvatarUrl) {
        this.demanderAvatarUrl = demanderAvatarUrl;
    }

    public String getDemanderImUsername() {
        return demanderImUsername;
    }

    public void setDemanderImUsername(String demanderImUsername) {
        this.demanderImUsername = demanderImUsername;
    }

    public String getDemandSituation() {
        return demandSituation;
    }

    public void setDemandSituation(String demandSituation) {
        this.demandSituation = demandSituation;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public DemandSummary getDemandSummary() {
        return demandSummary;
    }

    public void setDemandSummary(DemandSummary demandSummary) {
        this.demandSummary = demandSummary;
    }

    public boolean isCanGrab() {
        return canGrab;
    }

    public void setCanGrab(boolean canGrab) {
        this.canGrab = canGrab;
    }
}
