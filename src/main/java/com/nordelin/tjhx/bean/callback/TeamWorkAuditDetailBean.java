/*
 * Holds the details of one work under review: id, name, modified time, a state code with its
 * display text, an owner, pass and reject flags, and four image links. All members are plain
 * getters and setters, so nothing ties the flags or the display text to the state code.
 */
package com.nordelin.tjhx.bean.callback;

public class TeamWorkAuditDetailBean {

    /**
     * worksUid : 1
     * worksName : xxx
     * lastModified : xxxx-xx-xx xx:xx:xx
     * logosState : PENDING/APPROVED/REJECTED
     * logosStateDesc : 待审核/审核通过/审核不通过
     * canPass : true
     * canReject : true
     * coverUrl : http://
     * businessLogoUrl : http://
     * apartmentLogoUrl : http://
     * expressLogoUrl : http://
     */

    private long worksUid;
    private String worksName;
    private String lastModified;
    /**
     * The state code and its description are separate strings; setting one leaves the other
     * unchanged, so both must be updated together.
     */
    private String logosState;
    private String logosStateDesc;
    /**
     * Null until set; no other field is derived from it.
     */
    private String owner;
    /**
     * Both default to false and are set on their own; nothing here derives them from logosState.
     */
    private boolean canPass;
    private boolean canReject;
    /**
     * The four links are stored as given, with no check on their format, and any of them may be
     * null.
     */
    private String coverUrl;
    private String businessLogoUrl;
    private String apartmentLogoUrl;
    private String expressLogoUrl;


    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getWorksName() {
        return worksName;
    }

    public void setWorksName(String worksName) {
        this.worksName = worksName;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getLogosState() {
        return logosState;
    }

    public void setLogosState(String logosState) {
        this.logosState = logosState;
    }

    public String getLogosStateDesc() {
        return logosStateDesc;
    }

    public void setLogosStateDesc(String logosStateDesc) {
        this.logosStateDesc = logosStateDesc;
    }

    public boolean isCanPass() {
        return canPass;
    }

    public void setCanPass(boolean canPass) {
        this.canPass = canPass;
    }

    public boolean isCanReject() {
        return canReject;
    }

    public void setCanReject(boolean canReject) {
        this.canReject = canReject;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getBusinessLogoUrl() {
        return businessLogoUrl;
    }

    public void setBusinessLogoUrl(String businessLogoUrl) {
        this.businessLogoUrl = businessLogoUrl;
    }

    public String getApartmentLogoUrl() {
        return apartmentLogoUrl;
    }

    public void setApartmentLogoUrl(String apartmentLogoUrl) {
        this.apartmentLogoUrl = apartmentLogoUrl;
    }

    public String getExpressLogoUrl() {
        return expressLogoUrl;
    }

    public void setExpressLogoUrl(String expressLogoUrl) {
        this.expressLogoUrl = expressLogoUrl;
    }
}
