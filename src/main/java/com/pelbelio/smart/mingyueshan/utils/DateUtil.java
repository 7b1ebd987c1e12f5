/*
 * Reformats a date-time string to its date part, returning the input unchanged when it cannot be
 * parsed.
 */
package com.pelbelio.smart.mingyueshan.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为 "yyyy-MM-dd"，无法解析时原样返回
     */
    public static String transformDateTimeToDate(String dateTime) {
        try {
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(dateTimeFormat.parse(dateTime));
        } catch (Exception e) {
            return dateTime;
        }
    }
}
