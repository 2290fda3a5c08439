/*
 * Holds the payload of one comment notice: ids, the sender's uid, name and avatar URL, the model's
 * uid, name and cover URL, a description and the comment text. Every field is a String, including
 * the ids, and the class declares no constructor, so all fields read null until set.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class ExtrasCommented {
    private String id;
    /**
     * Kept alongside id as a separate string; nothing in this class links the two or checks either
     * for null.
     */
    private String pid;
    /**
     * Held as free text; no value list is enforced here.
     */
    private String bizType;
    private String fromUid;
    private String fromName;
    private String fromAvatarUrl;
    private String modelUid;
    private String modelName;
    private String coverUrl;
    /**
     * Stored apart from content; neither getter falls back to the other when one is null.
     */
    private String desc;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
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

    public String getModelUid() {
        return modelUid;
    }

    public void setModelUid(String modelUid) {
        this.modelUid = modelUid;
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
