package com.lorrelio.com.borriana.utils.main;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the detail screens and the background callbacks. The server sends dates as
 * "yyyy-MM-dd HH:mm:ss". Null or unreadable dates never throw: the date parts come back empty
 * and conversions return the input unchanged (null gives "").
 */
public class DateUtils {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Now, as "yyyy-MM-dd HH:mm:ss" (the server format). */
    public static String getDateTimeNow() {
        return format(new Date(), SERVER_FORMAT);
    }

    /** Day and month of a server date: { "dd", "MM" }, or { "", "" } if it is null or unreadable. */
    public static String[] getEventsDate(String date) {
        Date parsed = parse(date, SERVER_FORMAT, "yyyy-MM-dd");
        if (parsed == null) {
            return new String[]{"", ""};
        }
        return new String[]{format(parsed, "dd"), format(parsed, "MM")};
    }

    /** Time of a server date as "HH:mm", or "" if it is null or unreadable. */
    public static String getEventsTime(String date) {
        Date parsed = parse(date, SERVER_FORMAT);
        return parsed == null ? "" : format(parsed, "HH:mm");
    }

    /** A server date as "dd/MM/yyyy HH:mm". */
    public static String getEventFullDate(String date) {
        return convert(date, "dd/MM/yyyy HH:mm");
    }

    /** A server date as "dd/MM/yy". */
    public static String convertToShortNumericDate(String date) {
        return convert(date, "dd/MM/yy");
    }

    private static String convert(String date, String outputPattern) {
        if (date == null) {
            return "";
        }
        Date parsed = parse(date, SERVER_FORMAT, "yyyy-MM-dd");
        return parsed == null ? date : format(parsed, outputPattern);
    }

    private static Date parse(String date, String... patterns) {
        if (date == null) {
            return null;
        }
        for (String pattern : patterns) {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
            formatter.setLenient(false);
            try {
                return formatter.parse(date.trim());
            } catch (ParseException e) {
                // Try the next pattern.
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
