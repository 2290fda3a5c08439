/*
 * Integer category codes for carts, tags and sections. The values are not contiguous and range
 * from 3 to 8642, and AD_PROMOTION here is 11 while IncomeType.AD_PROMOTION is 5, so the two
 * constants are not interchangeable.
 */
package com.nordelin.tjhx.mvp.model.entity;

public interface NordelinCategories {
    /**
     * 广告会购物车code
     */
    int AD_PROMOTION = 11;
    /**
     * 飞翔之城网上购物车code
     */
    int FLYING_CITY = 4;
    /**
     * VR购物商城购物车code
     */
    int VR_STORE = 3;

    /**
     * 装修
     */
    int DECORATION = 20;
    /**
     * 美食标签
     */
    int DELICACY_TAG = 5;
    /**
     * 家装工程标签
     */
    int HOME_RENOVATION_TAG = 6;

    /**
     * 旅游度假标签
     */
    int TRAVEL_VACATION_TAG = 8;

    /**
     * 酒店民宿标签
     */
    int HOTEL_HOMESTAY_TAG = 13;

    /**
     * 送吃送喝批发市场标签
     */
    int WHOLESALE_MARKET = 14;

    /**
     * 房屋出租
     */
    int HOUSE_RENT_TAG = 15;

    /**
     * 代理房源库
     */
    int AGENCY_FIND_HOUSE = 8635;
    /**
     * 小区
     */
    int COMMUNITY_LIFE = 8636;

    /**
     * 微美活动
     */
    int HOME_OF_WEIMEI = 8642;
}
