/*
 * Keeps a corrected clock. A background task asks an NTP server for the time and stores it next to
 * SystemClock.elapsedRealtime, and updateFromLocation stores a GPS fix time the same way. The
 * static readers getTimeInfo and getCurrentTimeMillis fetch the shared instance from SdkContext.
 * They take whichever reference is newer and add the elapsedRealtime that has passed since it was
 * stored, falling back to the device clock when neither exists. Both readers can start a new sync
 * through syncIfStale, which uses syncInProgress and lastAttemptElapsed to limit how often it
 * retries.
 */
package com.startapp.networkTest.time;

import android.annotation.TargetApi;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.iab.omid.library.startapp.TimeFormatter;
import com.startapp.networkTest.SdkContext;
import com.startapp.networkTest.data.TimeInfo;
import com.startapp.networkTest.enums.TimeSources;
import com.startapp.networkTest.threads.ThreadManager;
import com.startapp.sdk.time.DateFields;

import java.util.TimeZone;

/**
 * Handles synchronizing with an NTP server and/or GPS
 * <p>
 * Keeps the device time corrected by the latest NTP or GPS reading, measured against
 * elapsedRealtime so it is not affected by changes to the wall clock.
 */
public class TimeSync {
    private static final String TAG = TimeSync.class.getSimpleName();
    /**
     * Set only when requestTime returns false, and starts at 0, so a successful sync leaves it
     * unchanged and the 30-second retry gap is measured from the last failed request.
     */
    private long lastAttemptElapsed;
    /**
     * Set in onPreExecute and cleared in onPostExecute, both on the main thread, so syncIfStale
     * does not start a second task while one is running.
     */
    private boolean syncInProgress = false;
    /**
     * Volatile because the background task writes it while the static readers check it on other
     * threads.
     */
    private volatile boolean ntpSynced = false;
    private boolean gpsSynced = false;
    /**
     * Stays -1 until the first NTP success, so the readers' test gpsSyncElapsed > ntpSyncElapsed
     * lets any GPS fix win over an NTP time that was never taken.
     */
    private long ntpSyncElapsed = -1;
    private long ntpTime = -1;
    private long gpsSyncElapsed = -1;
    private long gpsTime = -1;

    private NtpClient ntpClient = new NtpClient();


    /**
     * When the config disables time sync, no NTP query is ever made, because syncIfStale checks
     * the same flag, and the readers rely on GPS or the device clock.
     */
    public TimeSync() {

        if (SdkContext.getConfig().isTimeSyncEnabled())
            this.launchSync();
    }


    /**
     * Below Honeycomb the task uses plain execute(); on later versions it runs on the shared
     * ThreadManager executor.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void launchSync() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            new NtpSyncTask().execute();
        else
            new NtpSyncTask().executeOnExecutor(ThreadManager.getInstance().getExecutor());
    }



    /**
     * Sync if necessary
     */
    private void syncIfStale() {

        if (!SdkContext.getConfig().isTimeSyncEnabled())
            return;

        if (syncInProgress)
            return;

        long millisSinceLastAttempt = SystemClock.elapsedRealtime() - lastAttemptElapsed;
        if (millisSinceLastAttempt > 30 * DateUtils.SECOND_IN_MILLIS) {
            this.launchSync();
        }
    }



    /**
     * Example: an NTP sync at elapsed 1,000 returned time T, and the call comes at elapsed 61,000;
     * then now = T + 60,000, MillisSinceLastSync = 60,000, and DeviceDriftMillis is positive when
     * the device clock runs ahead of now.
     */
    public static TimeInfo getTimeInfo() {
        TimeSync timeSync = SdkContext.getTimeSync();


        // Get best current time

        long now;
        boolean isSynced;
        TimeInfo ti = new TimeInfo();
        TimeSources timeSource;

        isSynced = timeSync.ntpSynced || timeSync.gpsSynced;

        // GPS is used only when its reading is strictly newer than the NTP reading; on a tie, or
        // with no GPS, the NTP branch is tried.
        if (timeSync.gpsSynced && timeSync.gpsSyncElapsed > timeSync.ntpSyncElapsed) {
            now = timeSync.gpsTime + (SystemClock.elapsedRealtime() - timeSync.gpsSyncElapsed);
            ti.DeviceDriftMillis = System.currentTimeMillis() - now;
            ti.MillisSinceLastSync = now - timeSync.gpsTime;
            timeSource = TimeSources.GPS;
            // A GPS source still asks for a new NTP sync once the NTP reading is older than 8
            // hours; syncIfStale then applies its own checks.
            if (SystemClock.elapsedRealtime() - timeSync.ntpSyncElapsed > 8 * DateUtils.HOUR_IN_MILLIS)
                timeSync.syncIfStale();
        } else if (timeSync.ntpSynced) {
            if (SystemClock.elapsedRealtime() - timeSync.ntpSyncElapsed > 8 * DateUtils.HOUR_IN_MILLIS)
                timeSync.syncIfStale();
            now = timeSync.ntpTime + (SystemClock.elapsedRealtime() - timeSync.ntpSyncElapsed);
            ti.DeviceDriftMillis = System.currentTimeMillis() - now;
            ti.MillisSinceLastSync = now - timeSync.ntpTime;
            timeSource = TimeSources.NTP;
        } else {
            // With no reference, DeviceDriftMillis and MillisSinceLastSync are not set and keep
            // TimeInfo's defaults.
            timeSync.syncIfStale();
            now = System.currentTimeMillis();
            timeSource = TimeSources.Device;
        }


        ti.IsSynced = isSynced;
        ti.TimestampTableau = TimeFormatter.formatTableau(now);
        ti.TimestampDateTime = TimeFormatter.formatDateTime(now);
        // Converts the zone offset from milliseconds to hours, e.g. 19,800,000 ms becomes 5.5.
        ti.TimestampOffset = TimeZone.getDefault().getOffset(now) / 1000.0F / 60.0F / 60.0F;
        ti.TimestampMillis = now;
        ti.TimeSource = timeSource;
        DateFields dt = TimeFormatter.toDateFields(now);
        ti.year = dt.year;
        ti.month = dt.month;
        ti.day = dt.day;
        ti.hour = dt.hour;
        ti.minute = dt.minute;
        ti.second = dt.second;
        ti.millisecond = dt.millisecond;


        return ti;
    }

    /**
     * Applies the same source selection and 8-hour re-sync rule as getTimeInfo, but returns only
     * the millisecond value.
     */
    public static long getCurrentTimeMillis() {

        TimeSync timeSync = SdkContext.getTimeSync();

        if (timeSync.gpsSynced && timeSync.gpsSyncElapsed > timeSync.ntpSyncElapsed) {
            if (SystemClock.elapsedRealtime() - timeSync.ntpSyncElapsed > 8 * DateUtils.HOUR_IN_MILLIS)
                timeSync.syncIfStale();
            return timeSync.gpsTime + (SystemClock.elapsedRealtime() - timeSync.gpsSyncElapsed);

        } else if (timeSync.ntpSynced) {
            if (SystemClock.elapsedRealtime() - timeSync.ntpSyncElapsed > 8 * DateUtils.HOUR_IN_MILLIS)
                timeSync.syncIfStale();
            return timeSync.ntpTime + (SystemClock.elapsedRealtime() - timeSync.ntpSyncElapsed);

        } else {
            timeSync.syncIfStale();
            return System.currentTimeMillis();
        }


    }

    /**
     * @param location Location gained by GPS to use for time sync
     */
    public final void updateFromLocation(Location location) {
        // Pairs the fix time with the current elapsedRealtime so the readers can move it forward;
        // this also makes it the newest reference.
        gpsTime = location.getTime();
        gpsSyncElapsed = SystemClock.elapsedRealtime();
        gpsSynced = true;
    }


    /**
     * An inner class so it can write the outer instance's sync fields; owner names that instance
     * explicitly.
     */
    final class NtpSyncTask extends AsyncTask<Void, Void, Void> {
        private TimeSync owner = TimeSync.this;


        @Override
        protected final void onPreExecute() {
            owner.syncInProgress = true;
        }

        @Override
        protected final Void doInBackground(Void... voids) {
            return this.queryNtp();
        }


        /**
         * A successful reply is stored only if it falls strictly inside the fixed bounds; a value
         * outside them, or an exception, keeps the previous sync and leaves lastAttemptElapsed as
         * it was.
         */
        private Void queryNtp() {


            try {
                if (owner.ntpClient.requestTime("0.de.pool.ntp.org")) {
                    // only accept a plausible time
                    long ntpTime = owner.ntpClient.getNtpTime();
                    final long MIN_VALID_NTP_TIME = 1458564533202L;
                    final long MAX_VALID_NTP_TIME = 3468524400000L;
                    if (ntpTime > MIN_VALID_NTP_TIME && ntpTime < MAX_VALID_NTP_TIME) {
                        owner.ntpSyncElapsed = SystemClock.elapsedRealtime();
                        owner.ntpTime = ntpTime;
                        owner.ntpSynced = true;
                    }
                } else {
                    owner.lastAttemptElapsed = SystemClock.elapsedRealtime();
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            // Runs after doInBackground returns, whatever the outcome, so syncIfStale can start
            // later syncs.
            owner.syncInProgress = false;
        }
    }

}
