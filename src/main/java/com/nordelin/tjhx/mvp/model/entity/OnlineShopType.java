package com.nordelin.tjhx.mvp.model.entity;

/**
 * 线上店铺类型
 */
public interface OnlineShopType {

    /**拼多多*/
    String PDD = "pdd";
    /**京东*/
    String JD = "jd";

}
