/*
 * Parses ISO 8601 timestamps by trying a list of patterns in turn, and formats dates for display
 * in US English in the device's time zone.
 */
package com.belravel.common.android.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reading and writing the dates of the feeds.
 */
public class DateFormatter {

    /** A calendar date, e.g. "1990-01-31" (any time after it is ignored). */
    public static final DateFormat DATE_FORMATTER_ISO_8601 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * The order matters, because each pattern stops at its first mismatch. The millisecond forms
     * come before the plain ones, and the zoneless form is last because it would accept
     * "2023-09-10T20:25:00Z" and ignore the Z. XXX reads "Z" or "-05:00"; XX reads "-0500".
     */
    private static final String[] ISO_8601_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXX",
            "yyyy-MM-dd'T'HH:mm:ssXX",
            "yyyy-MM-dd'T'HH:mm:ss",
    };

    /** A date and time such as "2023-09-10T20:25:00Z" or "2023-09-10T15:25:00.000-05:00". */
    public static Date parseIso8601(String text) throws ParseException {
        if (text == null) {
            throw new ParseException("No date", 0);
        }
        for (String pattern : ISO_8601_PATTERNS) {
            // A new formatter is made for each attempt because SimpleDateFormat keeps state while
            // parsing. Non-lenient mode rejects out-of-range fields such as month 13 instead of
            // rolling them over.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(text.trim());
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        throw new ParseException("Not an ISO 8601 date: " + text, 0);
    }

    /** e.g. "7:30 PM", with the time zone ("7:30 PM CDT") when showTimeZone. */
    public static String formatTime(Date date, boolean showTimeZone) {
        // "z" prints the short name of the device's default time zone as it applies on that date.
        return new SimpleDateFormat(showTimeZone ? "h:mm a z" : "h:mm a", Locale.US).format(date);
    }

    /** e.g. "9/10/2023". */
    public static String formatNumericDate(Date date) {
        return new SimpleDateFormat("M/d/yyyy", Locale.US).format(date);
    }

    public static String formatDate(Date date, SimpleDateFormat format) {
        return format.format(date);
    }
}
