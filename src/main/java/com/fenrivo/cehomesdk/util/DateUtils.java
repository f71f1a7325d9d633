package com.fenrivo.cehomesdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates in the device's time zone.
 */
public class DateUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String formatCurrentTime(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDate() {
        return formatCurrentTime("yyyy-MM-dd");
    }

    /**
     * The current time as "yyyyMMddHHmmss", e.g. for file names.
     */
    public static String now() {
        return formatCurrentTime("yyyyMMddHHmmss");
    }

    /**
     * Number of the local calendar day the time falls on, counted from 1970-01-01; two times of
     * the same local day give the same number.
     */
    public static int getDayNumber(long timeMillis) {
        long local = timeMillis + TimeZone.getDefault().getOffset(timeMillis);
        return (int) Math.floor((double) local / DAY_MILLIS);
    }
}
