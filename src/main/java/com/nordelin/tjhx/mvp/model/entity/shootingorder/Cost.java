/*
 * Holds one cost entry as plain fields with a getter and setter each: a name, a numeric total as a
 * double, a string form of that total, and a description. The two totals are set independently, so
 * nothing keeps costTotalPriceTag in step with costTotalPrice.
 */
package com.nordelin.tjhx.mvp.model.entity.shootingorder;

public class Cost {
    private String  costName;
    private double costTotalPrice;
    private String  costTotalPriceTag;
    private String  costDesc;

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public double getCostTotalPrice() {
        return costTotalPrice;
    }

    public void setCostTotalPrice(double costTotalPrice) {
        this.costTotalPrice = costTotalPrice;
    }

    public String getCostTotalPriceTag() {
        return costTotalPriceTag;
    }

    public void setCostTotalPriceTag(String costTotalPriceTag) {
        this.costTotalPriceTag = costTotalPriceTag;
    }

    public String getCostDesc() {
        return costDesc;
    }

    public void setCostDesc(String costDesc) {
        this.costDesc = costDesc;
    }
}
