/*
 * Holds a single price as a String, kept as received with no parsing.
 */
package com.nordelin.tjhx.bean.callback;

public class ExchangeCouponBean {
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
