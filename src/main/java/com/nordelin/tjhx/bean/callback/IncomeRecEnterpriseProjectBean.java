/*
 * A project income record holding a long record id and five descriptive Strings. It extends
 * IncomeRecBean, so it is Serializable and can share a list with the other income record types.
 */
package com.nordelin.tjhx.bean.callback;

public class IncomeRecEnterpriseProjectBean extends IncomeRecBean {
    /**
     * recordId is a long, not an int, so large ids fit; it defaults to 0 when unset.
     */
    private long recordId;
    private String projectName;
    private String enterpriseName;
    /**
     * payTime is unparsed text, so sorting by it is only lexical unless a caller parses it.
     */
    private String payTime;
    private String returnDesc;
    private String returnFormulaDesc;

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getReturnFormulaDesc() {
        return returnFormulaDesc;
    }

    public void setReturnFormulaDesc(String returnFormulaDesc) {
        this.returnFormulaDesc = returnFormulaDesc;
    }
}
