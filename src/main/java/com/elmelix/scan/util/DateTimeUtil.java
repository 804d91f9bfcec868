package com.elmelix.scan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTime() {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * The current time in milliseconds, as used in file names.
     */
    public static String getCurrentTimeTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Whole minutes from start to end (both in getCurrentTime's format). A start that was never
     * stored ("") or cannot be read counts from the epoch, so the gap is as long as can be.
     */
    public static long getGapCountMin(String start, String end) {
        return (millis(end) - millis(start)) / 60000;
    }

    /**
     * Whole hours from start to end: 5 h 59 min gives 5.
     */
    public static long getGapCountHour(String start, String end) {
        return (millis(end) - millis(start)) / 3600000;
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
