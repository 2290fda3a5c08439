/*
 * Carries one discount description string with a plain getter and setter.
 */
package com.nordelin.tjhx.bean.callback;

public class DiscountDetailBean {

    private String discountDesc;

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }
}
