/*
 * Trims a date-time string to its date part.
 */
package com.pelbelio.smart.dazhu.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转 "yyyy-MM-dd"
     */
    public static String transformDateTimeToDate(String dateTime) {
        // null becomes an empty string.
        if (dateTime == null) {
            return "";
        }
        try {
            SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(from.parse(dateTime));
        } catch (ParseException e) {
            // Text that does not begin with the full pattern, such as an empty string or a date
            // without a time, throws ParseException and is returned unchanged.
            return dateTime;
        }
    }
}
