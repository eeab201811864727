/*
 * Formats epoch milliseconds as year-month-day hour:minute in the device's default time zone.
 */
package com.ly.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

    public static String getYearMonthDayHourMin(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
