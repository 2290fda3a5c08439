/*
 * Permission strings, each a tag name followed by ":op"; five of them share names with tag codes
 * in NordelinCategories but are strings, not ints.
 */
package com.nordelin.tjhx.mvp.model.entity;

public interface NordelinPermissions {
    /**
     * 定制标签
     */
    String CUSTOMIZED_TAG = "customized_tag:op";
    /**
     * 美食标签
     */
    String DELICACY_TAG = "delicacy_tag:op";
    /**
     * 家装工程标签
     */
    String HOME_RENOVATION_TAG = "home_renovation_tag:op";
    /**
     * 旅游度假标签
     */
    String TRAVEL_VACATION_TAG = "travel_vacation_tag:op";
    /**
     * 酒店民宿标签
     */
    String HOTEL_HOMESTAY_TAG = "hotel_homestay_tag:op";

    /**
     * 房屋出租标签
     */
    String HOUSE_RENT_TAG = "house_rent_tag:op";
}
