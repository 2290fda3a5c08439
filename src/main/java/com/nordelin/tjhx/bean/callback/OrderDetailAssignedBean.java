/*
 * Response data for the detail view of an order that has already been assigned. Its field names
 * match the JSON keys shown in the sample comment below, with nested objects for the work summary,
 * the demand summary and the cost entries. The class has no logic beyond getters and setters, so
 * any rule about status or editing has to be applied by whoever reads these values.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.shootingorder.Cost;
import com.nordelin.tjhx.mvp.model.entity.shootingorder.DemandSummary;
import com.nordelin.tjhx.mvp.model.entity.shootingorder.WorksSummary;

import java.util.List;

/**
 * @Description 已指派订单详情返回数据
 */

public class OrderDetailAssignedBean {

    /**
     * "id": 586,                               //主键id
     * "demanderUid": 14286,                    //需求发布者userId
     * "demanderName": "示例用户",                //需求者姓名
     * "demanderAvatarUrl": "..."               //需求者头像
     * "demanderImUsername": "",                //需求者im账号
     * "demandSituation": "已接单",                //需求状态文案
     * "currentStatus": "TAKE",                 //当前状态枚举值
     *     "canEdit": true,                         //是否允许编辑
     * "worksSummary": { "worksId": 3, ... } ,  //作品简要信息
     * "demandSummary": { "id": 506, ...  },    //需求简要信息
     * "costList": [ {"name": "项目费用", "value": "1.00"}, ...],//费用列表
     */

    private long id;
    /**
     * The user id of whoever published the demand. This is separate from id, which is the order
     * record's own primary key; mixing the two up points to the wrong entity.
     */
    private long demanderUid;
    private String demanderName;
    private String demanderAvatarUrl;
    private String demanderImUsername;
    private String demandSituation;
    /**
     * The raw status value as a String, for example "TAKE". Compare it by string value;
     * demandSituation holds the human-readable text for the same state.
     */
    private String currentStatus;
    /**
     * A primitive boolean, so it reads false until it is set.
     */
    private boolean canEdit;
    /**
     * A nested object that stays null until it is set; check it before reading its fields.
     */
    private WorksSummary worksSummary;
    /**
     * The demand's own summary, whose id is different from this order's id, as the sample above
     * shows (586 versus 506).
     */
    private DemandSummary demandSummary;
    /**
     * Each entry pairs a name with a value string, as in the sample above. The list is kept in the
     * order received and is null until it is set.
     */
    private List<Cost> costList;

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

    /**
     * The getter name follows the isXxx pattern for a boolean field called canEdit.
     */
    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public WorksSummary getWorksSummary() {
        return worksSummary;
    }

    public void setWorksSummary(WorksSummary worksSummary) {
        this.worksSummary = worksSummary;
    }

    public DemandSummary getDemandSummary() {
        return demandSummary;
    }

    public void setDemandSummary(DemandSummary demandSummary) {
        this.demandSummary = demandSummary;
    }

    public List<Cost> getCostList() {
        return costList;
    }

    public void setCostList(List<Cost> costList) {
        this.costList = costList;
    }
}
