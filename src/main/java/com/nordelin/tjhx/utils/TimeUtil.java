/*
 * Formats the current time with the given SimpleDateFormat pattern, building a new formatter on
 * each call.
 */
package com.nordelin.tjhx.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static String getNowTime(String patten) {
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        return sdf.format(new Date());
    }

}
