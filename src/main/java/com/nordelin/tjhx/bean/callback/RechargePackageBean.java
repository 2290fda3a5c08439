/*
 * Describes a recharge package with a long uid, a product name and an int total fee.
 */
package com.nordelin.tjhx.bean.callback;

public class RechargePackageBean {
    private long uid;
    private String productName;
    /**
     * An int, so fractional amounts cannot be stored here; the class does not state the unit.
     */
    private int productTotalFee;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductTotalFee() {
        return productTotalFee;
    }

    public void setProductTotalFee(int productTotalFee) {
        this.productTotalFee = productTotalFee;
    }
}
