package com.startapp.sdk.time;

/**
 * A moment split into local calendar fields; month counts from 1.
 */
public class DateFields {
    /**
     * TimeFormatter.toDateFields fills these from a Calendar in the device's default time zone.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int millisecond;
}
