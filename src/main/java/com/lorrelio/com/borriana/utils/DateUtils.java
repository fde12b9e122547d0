package com.lorrelio.com.borriana.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers for lists and dialogs. The server sends dates as "yyyy-MM-dd HH:mm:ss"; they
 * are shown in day/month/year order. A value that cannot be parsed is returned unchanged, and
 * null gives "".
 */
public class DateUtils {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Now, as "yyyy-MM-dd HH:mm:ss" (the server format). */
    public static String getDateTimeNow() {
        return format(new Date(), SERVER_FORMAT);
    }

    /** Now, as "dd/MM/yyyy HH:mm". */
    public static String getDateTimeNowEUFormat() {
        return format(new Date(), "dd/MM/yyyy HH:mm");
    }

    /** Day and month of a server date: { "dd", "MM" }, or { "", "" } if it cannot be read. */
    public static String[] getEventsDate(String date) {
        Date parsed = parse(date, SERVER_FORMAT, "yyyy-MM-dd");
        if (parsed == null) {
            return new String[]{"", ""};
        }
        return new String[]{format(parsed, "dd"), format(parsed, "MM")};
    }

    /** Time of a server date as "HH:mm", or "" if it cannot be read. */
    public static String getEventsTime(String date) {
        Date parsed = parse(date, SERVER_FORMAT);
        return parsed == null ? "" : format(parsed, "HH:mm");
    }

    /**
     * An ISO-8601 UTC date ("2015-03-10T10:00:00.000Z" or without milliseconds) as a time span
     * relative to now, e.g. "3 days ago".
     */
    public static String convertFromZuluDateToRelativeDate(String date) {
        if (date == null) {
            return "";
        }
        Date parsed = parseUtc(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'");
        if (parsed == null) {
            return date;
        }
        return android.text.format.DateUtils.getRelativeTimeSpanString(parsed.getTime(),
                System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** A server date as "dd/MM/yyyy HH:mm". */
    public static String convertToIncidenceDate(String date) {
        return convert(date, "dd/MM/yyyy HH:mm", SERVER_FORMAT);
    }

    /** A server date as "dd/MM/yyyy HH:mm". */
    public static String convertToNotificationDate(String date) {
        return convert(date, "dd/MM/yyyy HH:mm", SERVER_FORMAT);
    }

    /**
     * A date as "dd/MM/yyyy HH:mm". Accepts the server format and the dotted "dd.MM.yyyy HH:mm:ss"
     * / "dd.MM.yyyy HH:mm" forms.
     */
    public static String convertFromPointsFormat(String date) {
        return convert(date, "dd/MM/yyyy HH:mm", SERVER_FORMAT, "dd.MM.yyyy HH:mm:ss", "dd.MM.yyyy HH:mm");
    }

    /** A server date as "dd/MM/yyyy". */
    public static String convertToEdictDate(String date) {
        return convert(date, "dd/MM/yyyy", SERVER_FORMAT, "yyyy-MM-dd");
    }

    private static String convert(String date, String outputPattern, String... inputPatterns) {
        if (date == null) {
            return "";
        }
        Date parsed = parse(date, inputPatterns);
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

    private static Date parseUtc(String date, String... patterns) {
        for (String pattern : patterns) {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
            formatter.setLenient(false);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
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
