/*
 * Describes one merchandise item in a listing: identity, title, picture, two prices, stock and
 * sold quantities, an effective time, a status text, a share link and five can-flags. Accessors
 * only read and write fields, so the flags hold whatever was last set and are not derived from the
 * status text.
 */
package com.nordelin.tjhx.bean.callback;

public class MerchandiseBean {
    /**
     * Held as a long, so ids beyond the int range are kept exactly.
     */
    private long commodityId;
    private String title;
    private String picUrl;
    /**
     * Both prices are text. Nothing here checks that they are numeric or that the discounted price
     * is below the original one.
     */
    private String originalPrice;
    private String discountedPrice;
    /**
     * Quantities are strings too, so stock and sales need parsing before any arithmetic on them.
     */
    private String stockQuantity;
    private String soldQuantity;
    private String effectiveTime;
    private String statusDesc;
    private String shareLink;
    /**
     * Each flag defaults to false, so a flag that is never set reads as not allowed.
     */
    private boolean canEdit;
    private boolean canDelete;
    private boolean canOnline;
    private boolean canOffline;
    private boolean canGetLink;

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(String stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public String getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(String soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isCanOnline() {
        return canOnline;
    }

    public void setCanOnline(boolean canOnline) {
        this.canOnline = canOnline;
    }

    public boolean isCanOffline() {
        return canOffline;
    }

    public void setCanOffline(boolean canOffline) {
        this.canOffline = canOffline;
    }

    public boolean isCanGetLink() {
        return canGetLink;
    }

    public void setCanGetLink(boolean canGetLink) {
        this.canGetLink = canGetLink;
    }
}
