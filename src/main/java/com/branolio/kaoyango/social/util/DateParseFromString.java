/*
 * Turns date-time text into epoch milliseconds.
 */
package com.branolio.kaoyango.social.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 转换时间类型
 */
public class DateParseFromString {

    /**
     * 把日期字符串转换成long类型的时间，解析失败时返回0
     *
     * @param time data to convert,please check the format
     * @return long
     */
    public long parseToDate(String time) {
        // The text must match the pattern, year-month-day then 24-hour time with seconds, and it
        // is read in the device's default time zone.
        SimpleDateFormat sdfo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // When parsing fails, 0 stays the result, so callers can't tell failure from the epoch
        // instant. A null input throws NullPointerException, which the catch below does not
        // handle.
        long l = 0;
        try {
            Date date = sdfo.parse(time);
            l = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

}
