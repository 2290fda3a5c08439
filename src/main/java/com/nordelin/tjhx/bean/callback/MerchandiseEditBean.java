/*
 * Holds the editable form of one merchandise item: id, title, pictures, detail and notes text,
 * prices, stock and limit quantities, time fields and the catalog options to choose from. The
 * catalog options reuse MerchandiseCatalogOptionBean, so each option carries its own checked flag.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.UrlBean;

import java.util.List;

public class MerchandiseEditBean {
    private long commodityId;
    private String title;
    /**
     * Uses the same UrlBean list type that MerchandiseDetailBean uses for its pictures.
     */
    private List<UrlBean> pics;
    private String detail;
    private String notes;
    private String originalPrice;
    private String discountedPrice;
    private String stockQuantity;
    /**
     * Like stockQuantity, the limit is text, and nothing here compares the two.
     */
    private String limitedQuantity;
    /**
     * effectiveTime sits beside the separate startTime and endTime strings. The three are
     * independent fields, and nothing keeps them consistent.
     */
    private String effectiveTime;
    private String startTime;
    private String endTime;
    /**
     * Selection lives only in each option's checked flag. This class keeps no separate list of
     * chosen ids.
     */
    private List<MerchandiseCatalogOptionBean> catalogOptions;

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

    public List<UrlBean> getPics() {
        return pics;
    }

    public void setPics(List<UrlBean> pics) {
        this.pics = pics;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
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

    public String getLimitedQuantity() {
        return limitedQuantity;
    }

    public void setLimitedQuantity(String limitedQuantity) {
        this.limitedQuantity = limitedQuantity;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<MerchandiseCatalogOptionBean> getCatalogOptions() {
        return catalogOptions;
    }

    public void setCatalogOptions(List<MerchandiseCatalogOptionBean> catalogOptions) {
        this.catalogOptions = catalogOptions;
    }
}
