/*
 * Carries one work's listing data: a long uid, a model name, cover and link URLs, an address, a
 * creation time as text, a site count and a checked flag.
 */
package com.nordelin.tjhx.bean.callback;

public class OrderWorkBean {
    /**
     * Primitive long, so a missing value reads as 0 rather than null.
     */
    private long worksUid;
    private String modelName;
    private String coverUrl;
    private String address;
    /**
     * Kept as text; the class neither parses nor formats it.
     */
    private String createTime;
    private String worksLink;
    /**
     * Defaults to 0 when never set.
     */
    private int siteNum;
    private boolean checked;

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getWorksLink() {
        return worksLink;
    }

    public void setWorksLink(String worksLink) {
        this.worksLink = worksLink;
    }

    public int getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(int siteNum) {
        this.siteNum = siteNum;
    }

    /**
     * The boolean getter is named getChecked rather than isChecked, so callers must use that name.
     */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
