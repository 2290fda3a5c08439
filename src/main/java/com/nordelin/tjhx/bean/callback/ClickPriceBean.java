/*
 * Carries a single double click price value through a plain getter and setter.
 */
package com.nordelin.tjhx.bean.callback;

public class ClickPriceBean {

    private double clickPrice;

    public double getClickPrice() {
        return clickPrice;
    }

    public void setClickPrice(double clickPrice) {
        this.clickPrice = clickPrice;
    }
}
