/*
 * Holds one sub-quote: a name, a unit, a unit price and process text, plus the uid, name and
 * avatar URL of its owner. Every accessor only reads or writes a field.
 */
package com.nordelin.tjhx.bean.callback;

public class MarketSubQuoteBean {
    private String name;
    private String unit;
    /**
     * The price is stored as text, so comparing or summing quotes needs parsing first. A malformed
     * value fails only at that point, not here.
     */
    private String unitPrice;
    private String processDescription;
    /**
     * Reads 0 until set, since that is the default for a long field.
     */
    private long ownerUid;
    private String ownerName;
    private String ownerAvatarUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getProcessDescription() {
        return processDescription;
    }

    public void setProcessDescription(String processDescription) {
        this.processDescription = processDescription;
    }

    public long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerAvatarUrl() {
        return ownerAvatarUrl;
    }

    public void setOwnerAvatarUrl(String ownerAvatarUrl) {
        this.ownerAvatarUrl = ownerAvatarUrl;
    }
}
