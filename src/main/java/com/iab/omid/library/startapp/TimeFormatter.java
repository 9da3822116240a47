/*
 * Turns epoch milliseconds into two fixed text layouts or into separate calendar fields, each read
 * in the JVM's default time zone. Every call makes its own SimpleDateFormat or Calendar, so no
 * formatter state is shared between threads.
 */
package com.iab.omid.library.startapp;

import com.startapp.sdk.time.DateFields;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch millis in the device's time zone.
 */
public final class TimeFormatter {

    /** "2021-03-04 05:06:07.008", the form Tableau reads. */
    public static String formatTableau(long millis) {
        // Locale.US keeps the digits and separators ASCII whatever the device's language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }

    /** ISO 8601 with the zone offset, "2021-03-04T05:06:07.008+01:00". */
    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(new Date(millis));
    }

    public static DateFields toDateFields(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        DateFields fields = new DateFields();
        fields.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March comes back as 2 and is stored as 3.
        fields.month = calendar.get(Calendar.MONTH) + 1;
        fields.day = calendar.get(Calendar.DAY_OF_MONTH);
        fields.hour = calendar.get(Calendar.HOUR_OF_DAY);
        fields.minute = calendar.get(Calendar.MINUTE);
        fields.second = calendar.get(Calendar.SECOND);
        fields.millisecond = calendar.get(Calendar.MILLISECOND);
        return fields;
    }
}
