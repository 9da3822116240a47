/*
 * Holds one time reading: its source, whether it was synced, the instant as millis and in two text
 * forms, drift and age figures, and the same instant split into calendar fields.
 */
package com.startapp.networkTest.data;

import com.startapp.networkTest.enums.TimeSources;

/**
 * A corrected time reading and where it came from.
 */
public class TimeInfo {
    public boolean IsSynced;
    public TimeSources TimeSource;
    public long TimestampMillis;
    public String TimestampTableau;
    public String TimestampDateTime;
    public float TimestampOffset;
    public long DeviceDriftMillis;
    public long MillisSinceLastSync;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int millisecond;
}
