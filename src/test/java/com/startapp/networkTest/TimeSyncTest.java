/*
 * Robolectric tests for the process-wide TimeSync: each test clears the cached instance, builds a
 * new one, which starts its NTP query on the shared thread pool, and waits for that query before
 * checking the reported time. They cover a GPS fix taking over, an unanswered query leaving the
 * device clock, and an NTP answer becoming the time.
 */
package com.startapp.networkTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import com.startapp.networkTest.data.TimeInfo;
import com.startapp.networkTest.enums.TimeSources;
import com.startapp.networkTest.threads.ThreadManager;
import com.startapp.networkTest.time.TimeSync;
import com.torrotec.ongoingdrakor.host.ReplacementServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class TimeSyncTest {

    @Before
    public void freshTimeSync() {
        // The test shares SdkContext's package and can clear this field, so the next getTimeSync
        // builds, and syncs, a new instance.
        SdkContext.timeSync = null;
    }

    /** Builds the TimeSync, which starts its NTP query, and waits until that query has ended. */
    static TimeSync syncedOnce() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadManager.getInstance().getExecutor();
        // The completed-task count from before the build lets the loop see the query's task
        // finish; it waits at most 200 × 50 ms = 10 s.
        long done = pool.getCompletedTaskCount();
        TimeSync timeSync = SdkContext.getTimeSync();
        for (int i = 0; i < 200 && pool.getCompletedTaskCount() == done; i++)
            Thread.sleep(50);
        // Runs any tasks queued on the main looper so their effects are in place before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        return timeSync;
    }

    @Test
    public void gpsFixIsTheTimeUntilNtpIsNewer() throws InterruptedException {
        TimeSync timeSync = syncedOnce();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location fix = new Location("gps");
        fix.setTime(1_700_000_000_000L);
        timeSync.updateFromLocation(fix);

        assertEquals(1_700_000_000_000L, TimeSync.getCurrentTimeMillis());
        // Five seconds of looper time on from the fix: 1_700_000_000_000 + 5_000 =
        // 1_700_000_005_000, with 5000 ms since the last sync.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TimeInfo info = TimeSync.getTimeInfo();
        assertEquals(TimeSources.GPS, info.TimeSource);
        assertTrue(info.IsSynced);
        assertEquals(1_700_000_005_000L, info.TimestampMillis);
        assertEquals(5000, info.MillisSinceLastSync);
    }

    @Test
    public void unansweredNtpLeavesTheDeviceClock() throws InterruptedException {
        ReplacementServers.stopNtp();
        syncedOnce();
        long before = System.currentTimeMillis();
        TimeInfo info = TimeSync.getTimeInfo();
        assertEquals(TimeSources.Device, info.TimeSource);
        assertFalse(info.IsSynced);
        // Bounds the reading between two device-clock reads taken around it.
        assertTrue(info.TimestampMillis >= before && info.TimestampMillis <= System.currentTimeMillis());
        long now = TimeSync.getCurrentTimeMillis();
        assertTrue(now >= before && now <= System.currentTimeMillis());
    }

    @Test
    public void ntpAnswerBecomesTheTime() throws Exception {
        ReplacementServers.startNtp();
        syncedOnce();
        TimeInfo info = TimeSync.getTimeInfo();
        assertEquals(TimeSources.NTP, info.TimeSource);
        assertTrue(info.IsSynced);
        assertTrue(Math.abs(info.TimestampMillis - System.currentTimeMillis()) < 5000);
    }
}
