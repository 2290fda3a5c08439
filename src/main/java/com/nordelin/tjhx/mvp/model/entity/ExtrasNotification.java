/*
 * Holds the payload of one goods notice as flat strings: ids, sender details, goods name,
 * description, price, cover URL and size, link, tags, and send and expiry times. Many fields share
 * names with ReceivingProjectBean's, but here every one is a String, so values stay as text and
 * nothing in this class parses them.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class ExtrasNotification {
    private String id;
    /**
     * Kept as text; this class does not branch on it.
     */
    private String bizType;
    private String fromUid;
    private String fromName;
    private String fromAvatarUrl;
    private String goodsName;
    private String desc;
    /**
     * Text, not a number as in ReceivingProjectBean, so comparing or summing prices needs an
     * explicit parse that can fail on malformed text.
     */
    private String sellingPrice;
    private String coverUrl;
    /**
     * Width and height are strings here but nullable Integers in ReceivingProjectBean; converting
     * between them needs parsing.
     */
    private String coverWidth;
    private String coverHeight;
    private String link;
    /**
     * One string rather than a list; nothing here splits it into separate tags.
     */
    private String tags;
    /**
     * Both times stay as received text; no format is checked or parsed here.
     */
    private String sendTime;
    private String expireTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(String coverWidth) {
        this.coverWidth = coverWidth;
    }

    public String getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(String coverHeight) {
        this.coverHeight = coverHeight;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
