/*
 * Holds the editable fields of a project: a uid, a model name, a description, a contact, a link,
 * place and music names, tags, a cover image with its size, a cover video, two logo URLs and a
 * monitoring password. Each field is read and written through plain accessors, with no checks on
 * format or length.
 */
package com.nordelin.tjhx.bean.callback;

import java.util.List;

public class ProjectEditInfoBean {
    /**
     * Primitive long, so an unset uid reads as 0.
     */
    private long uid;
    private String modelName;
    private String desc;
    private String contact;
    private String link;
    private String poiName;
    private String bgmName;
    /**
     * Null until set. The setter keeps the caller's list rather than a copy.
     */
    private List<String> tags;
    /**
     * The cover URL, width, height and video URL are separate fields. Setting one does not update
     * the others, so a new cover needs each of them set.
     */
    private String coverUrl;
    /**
     * Boxed Integer, so width and height can be null. Assigning either getter's result to an int
     * unboxes it and throws NullPointerException on null.
     */
    private Integer coverWidth;
    private Integer coverHeight;
    private String coverVideoUrl;
    private String apartmentLogoUrl;
    private String businessLogoUrl;
    private String monitoringPassword;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getBgmName() {
        return bgmName;
    }

    public void setBgmName(String bgmName) {
        this.bgmName = bgmName;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Integer getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(Integer coverWidth) {
        this.coverWidth = coverWidth;
    }

    public Integer getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(Integer coverHeight) {
        this.coverHeight = coverHeight;
    }

    public String getCoverVideoUrl() {
        return coverVideoUrl;
    }

    public void setCoverVideoUrl(String coverVideoUrl) {
        this.coverVideoUrl = coverVideoUrl;
    }

    public String getApartmentLogoUrl() {
        return apartmentLogoUrl;
    }

    public void setApartmentLogoUrl(String apartmentLogoUrl) {
        this.apartmentLogoUrl = apartmentLogoUrl;
    }

    public String getBusinessLogoUrl() {
        return businessLogoUrl;
    }

    public void setBusinessLogoUrl(String businessLogoUrl) {
        this.businessLogoUrl = businessLogoUrl;
    }

    public String getMonitoringPassword() {
        return monitoringPassword;
    }

    public void setMonitoringPassword(String monitoringPassword) {
        this.monitoringPassword = monitoringPassword;
    }
}
