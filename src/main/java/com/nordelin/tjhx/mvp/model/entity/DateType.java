/*
 * Integer codes 0 to 3 for choosing a reporting period: today, yesterday, this month or last
 * month.
 */
package com.nordelin.tjhx.mvp.model.entity;

public interface DateType {

    /**
     * 今日
     */
    int TODAY = 0;

    /**
     * 昨日
     */
    int YESTERDAY = 1;

    /**
     * 当月
     */
    int CURRENT_MONTH = 2;

    /**
     * 上月
     */
    int LAST_MONTH = 3;
}
