package com.dallatia.camviewplus.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Conversions between milliseconds and the date-time strings the devices use
 * ("yyyy-MM-dd HH:mm:ss" unless a format is given).
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    private static SimpleDateFormat defaultFormat() {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }

    public static long string2Millis(String time) {
        return string2Millis(time, defaultFormat());
    }

    /**
     * @return the time, or -1 when the string does not match the format
     */
    public static long string2Millis(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            LogUtils.e("TimeUtils", e.toString());
        }
        return -1;
    }

    public static String millis2String(long millis) {
        return millis2String(millis, defaultFormat());
    }

    public static String millis2String(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * The start of today, e.g. "2019-03-05 00:00:00".
     */
    public static String getNowDayStart() {
        return getAlarmDateStart(System.currentTimeMillis());
    }

    /**
     * The current month, "yyyy-MM".
     */
    public static String getNowYearMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
    }

    /**
     * How far local time is ahead of UTC now, in milliseconds.
     */
    public static long getTimezoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    public static String getAlarmDate(long millis) {
        return millis2String(millis);
    }

    /**
     * The start of the day holding millis, in the default format.
     */
    public static String getAlarmDateStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return millis2String(calendar.getTimeInMillis());
    }
}
