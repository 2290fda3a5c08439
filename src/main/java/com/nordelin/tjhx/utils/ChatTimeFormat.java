/*
 * Turns a message timestamp in milliseconds into a short Chinese chat label by comparing its
 * calendar date with the current time from JCoreInterface.getReportTime. Both instants go through
 * format, and the year, month, day, hour and minute are cut out of the fixed-width text. All
 * comparisons therefore use local calendar fields rather than elapsed milliseconds. getTime
 * returns only the label, while getDetailTime walks the same decision tree and adds the hour and
 * minute to each non-today label. getWeek supplies weekday names for dates three to seven days
 * back.
 */
package com.nordelin.tjhx.utils;

import cn.jiguang.api.JCoreInterface;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

public class ChatTimeFormat {
    /**
     * Epoch milliseconds of the message, set once by the constructor and read by both formatting
     * methods.
     */
    private long mTimeStamp;

    public ChatTimeFormat(long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    /**
     * Label rules, taking the first match: a different year gives "yyyy-M-d", the same day gives
     * "HH:mm", one or two days back gives 昨天 or 前天, three to seven days back in the same month
     * gives the weekday, and anything else gives "M-d".
     */
    public String getTime() {
        String ret = "";
        Date date = new Date(mTimeStamp);
        // The pattern is fixed width, so the substrings below always land on the same fields; for
        // 2024-03-05 09:07 the cuts give year "2024", month 3, day 5, hour "09" and minute "07".
        String dTimeString = format(date, "yyyy-MM-dd HH:mm:ss ");

        //分别解析出年、月、日、时、分
        String dYear = dTimeString.substring(0, 4);
        // Month and day are parsed to int so they can be compared and subtracted; this also drops
        // the leading zero, so labels read "3-5", not "03-05".
        int dMonth = Integer.parseInt(dTimeString.substring(5, 7));
        int dDay = Integer.parseInt(dTimeString.substring(8, 10));
        String dHour = dTimeString.substring(11, 13);
        String dMin = dTimeString.substring(14, 16);

        // The report time is multiplied by 1000, treating it as seconds, so it matches the
        // millisecond timestamp before being formatted the same way.
        long nowTime = JCoreInterface.getReportTime() * 1000L;
        String nTimeString = format(new Date(nowTime), "yyyy-MM-dd HH:mm:ss ");

        String nYear = nTimeString.substring(0, 4);
        int nMonth = Integer.parseInt(nTimeString.substring(5, 7));
        int nDay = Integer.parseInt(nTimeString.substring(8, 10));
        String nHour = nTimeString.substring(11, 13);
        String nMin = nTimeString.substring(14, 16);

        long different = nowTime - mTimeStamp;

        long days = different / (1000 * 60 * 60 * 24);
        long hours = different / (1000 * 60 * 60);
        long minutes = different / (1000 * 60);
        long seconds = different / 1000;

        //昨天、前天的小时分钟计算出不同的两个时间戳超过24小时
        //因此不能通过时间戳相减得出是否是昨天或前天
        //需要通过获取天数判断
        if (!dYear.equals(nYear)) {//不是同一年

            // Across a year boundary no relative label is tried, so a message from 31 December
            // seen on 1 January shows the full date, not 昨天.
            ret = dYear + "-" + dMonth + "-" + dDay;
        } else {//是同一年，再继续判断

            if (dMonth == nMonth) {//同一个月

                if (dDay == nDay) {
                    ret = dHour + ":" + dMin;
                } else {
                    // Days back within one month; with now on the 10th and the message on the 5th
                    // this is 5, which falls in the weekday range. A message dated later in the
                    // month than now gives a negative value and ends in the "M-d" branch.
                    int flag = nDay - dDay;
                    if (flag == 1) {
                        ret = "昨天";
                    } else if (flag == 2) {
                        ret = "前天";
                    } else if (flag > 2 && flag < 8) {
                        //周x的获取
                        ret = getWeek(date.getDay());
                    } else {
                        ret = dMonth + "-" + dDay;
                    }
                }
            } else {//不是同一个月的情况下解决

                // Only when nMonth is the month right after dMonth can the label be "昨天" or "前天";
                // then the branch depends on the length of the message's month and on nDay and dDay.
                if (nMonth - dMonth != 1) {
                    // Two or more months back, or a month later than now, always gives plain
                    // "M-d".
                    ret = dMonth + "-" + dDay;
                } else if (dMonth == 1 || dMonth == 3 || dMonth == 5 || dMonth == 7 || dMonth == 8 || dMonth == 10 || dMonth == 12) {//前一个月是大月，31天

                    // For a 31-day month, 31 March seen on 1 April gives 昨天, while 30 March on 1
                    // April or 31 March on 2 April gives 前天.
                    if ((nDay == 1 && dDay == 30)) {
                        ret = "前天";
                    } else if ((nDay == 1 && dDay == 31)) {
                        ret = "昨天";
                    } else if (nDay == 2 && dDay == 31) {
                        ret = "前天";
                    } else {
                        ret = dMonth + "-" + dDay;
                    }
                } else if (dMonth == 2) {//前一个月是2月

                    // February has 28 days, or 29 in a leap year: its last day to day 1 is "昨天", and
                    // the day before it to day 1 or the last day to day 2 is "前天".
                    int feb = new GregorianCalendar().isLeapYear(Integer.parseInt(dYear)) ? 29 : 28;
                    // For 2024, a leap year, feb is 29: 29 February seen on 1 March is 昨天 and 28
                    // February is 前天; in 2023 the same checks use 28.
                    if ((nDay == 1 && dDay == feb - 1) || (nDay == 2 && dDay == feb)) {
                        ret = "前天";
                    } else if ((nDay == 1 && dDay == feb)) {
                        ret = "昨天";
                    } else {
                        ret = dMonth + "-" + dDay;
                    }
                } else if (dMonth == 4 || dMonth == 6 || dMonth == 9 || dMonth == 11) {//前一个月是小月

                    if ((nDay == 1 && dDay == 29)) {
                        ret = "前天";
                    } else if ((nDay == 1 && dDay == 30)) {
                        ret = "昨天";
                    } else if (nDay == 2 && dDay == 30) {
                        ret = "前天";
                    } else {
                        ret = dMonth + "-" + dDay;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Gives "昨天 09:07" for a message at 09:07 yesterday, or "2023-3-5 09:07" for one from an
     * earlier year; same-day messages still show only "HH:mm".
     */
    public String getDetailTime() {
        String ret = "";
        Date date = new Date(mTimeStamp);
        String dTimeString = format(date, "yyyy-MM-dd HH:mm:ss ");

        //分别解析出年、月、日、时、分
        String dYear = dTimeString.substring(0, 4);
        int dMonth = Integer.parseInt(dTimeString.substring(5, 7));
        int dDay = Integer.parseInt(dTimeString.substring(8, 10));
        String dHour = dTimeString.substring(11, 13);
        String dMin = dTimeString.substring(14, 16);

        long nowTime = JCoreInterface.getReportTime() * 1000L;
        String nTimeString = format(new Date(nowTime), "yyyy-MM-dd HH:mm:ss ");

        String nYear = nTimeString.substring(0, 4);
        int nMonth = Integer.parseInt(nTimeString.substring(5, 7));
        int nDay = Integer.parseInt(nTimeString.substring(8, 10));
        String nHour = nTimeString.substring(11, 13);
        String nMin = nTimeString.substring(14, 16);

        long different = nowTime - mTimeStamp;

        long days = different / (1000 * 60 * 60 * 24);
        long hours = different / (1000 * 60 * 60);
        long minutes = different / (1000 * 60);
        long seconds = different / 1000;

        //昨天、前天的小时分钟计算出不同的两个时间戳超过24小时
        //因此不能通过时间戳相减得出是否是昨天或前天
        //需要通过获取天数判断
        if (!dYear.equals(nYear)) {//不是同一年

            ret = dYear + "-" + dMonth + "-" + dDay + " " + dHour + ":" + dMin;
        } else {//是同一年，再继续判断

            if (dMonth == nMonth) {//同一个月

                if (dDay == nDay) {
                    ret = dHour + ":" + dMin;
                } else {
                    int flag = nDay - dDay;
                    if (flag == 1) {
                        ret = "昨天" + " " + dHour + ":" + dMin;
                    } else if (flag == 2) {
                        ret = "前天" + " " + dHour + ":" + dMin;
                    } else if (flag > 2 && flag < 8) {
                        //周x的获取
                        String dTime = getWeek(date.getDay());
                        ret = dTime + " " + dHour + ":" + dMin;
                    } else {
                        ret = dMonth + "-" + dDay + " " + dHour + ":" + dMin;
                    }
                }
            } else {//不是同一个月的情况下解决

                if (nMonth - dMonth != 1) {
                    ret = dMonth + "-" + dDay + " " + dHour + ":" + dMin;
                } else if (dMonth == 1 || dMonth == 3 || dMonth == 5 || dMonth == 7 || dMonth == 8 || dMonth == 10 || dMonth == 12) {//前一个月是大月，31天

                    if ((nDay == 1 && dDay == 30)) {
                        ret = "前天" + " " + dHour + ":" + dMin;
                    } else if ((nDay == 1 && dDay == 31)) {
                        ret = "昨天" + " " + dHour + ":" + dMin;
                    } else if (nDay == 2 && dDay == 31) {
                        ret = "前天" + " " + dHour + ":" + dMin;
                    } else {
                        ret = dMonth + "-" + dDay + " " + dHour + ":" + dMin;
                    }
                } else if (dMonth == 2) {//前一个月是2月

                    int feb = new GregorianCalendar().isLeapYear(Integer.parseInt(dYear)) ? 29 : 28;
                    if ((nDay == 1 && dDay == feb - 1) || (nDay == 2 && dDay == feb)) {
                        ret = "前天" + " " + dHour + ":" + dMin;
                    } else if ((nDay == 1 && dDay == feb)) {
                        ret = "昨天" + " " + dHour + ":" + dMin;
                    } else {
                        ret = dMonth + "-" + dDay + " " + dHour + ":" + dMin;
                    }
                } else if (dMonth == 4 || dMonth == 6 || dMonth == 9 || dMonth == 11) {//前一个月是小月

                    if ((nDay == 1 && dDay == 29)) {
                        ret = "前天" + " " + dHour + ":" + dMin;
                    } else if ((nDay == 1 && dDay == 30)) {
                        ret = "昨天" + " " + dHour + ":" + dMin;
                    } else if (nDay == 2 && dDay == 30) {
                        ret = "前天" + " " + dHour + ":" + dMin;
                    } else {
                        ret = dMonth + "-" + dDay + " " + dHour + ":" + dMin;
                    }
                }
            }
        }
        return ret;
    }

    //星期几（0为周日）转换为周x
    private static String getWeek(int day) {
        // Any value outside 1 to 6, not only 0, falls through to 周日.
        return day == 1 ? "周一"
                : day == 2 ? "周二"
                : day == 3 ? "周三"
                : day == 4 ? "周四"
                : day == 5 ? "周五"
                : day == 6 ? "周六" : "周日";
    }

    /**
     * 简单封装了日期格式化
     */
    public static String format(Date date, String format) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // callers; the default time zone decides the fields.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }
}
