/*
 * Holds the payload of one like notice: business type, sender name and avatar URL, model name,
 * cover URL, description and content. Unlike ExtrasCommented it has no id, pid, fromUid or
 * modelUid, so it cannot point back to a sender or model by id. All fields are strings and read
 * null until set.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class ExtrasLiked {
    private String bizType;
    private String fromName;
    private String fromAvatarUrl;
    private String modelName;
    private String coverUrl;
    private String desc;
    private String content;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromAvatarUrl() {
        return fromAvatarUrl;
    }

    public void setFromAvatarUrl(String fromAvatarUrl) {
        this.fromAvatarUrl = fromAvatarUrl;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
