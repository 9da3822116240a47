package com.startapp.networkTest;

import com.startapp.networkTest.time.TimeSync;

/**
 * The SDK's shared settings and its one TimeSync.
 */
public final class SdkContext {

    public static final class Config {
        private final boolean timeSyncEnabled = true;

        public boolean isTimeSyncEnabled() {
            return timeSyncEnabled;
        }
    }

    private static final Config config = new Config();
    /**
     * Package-private so the tests can set it back to null and get a newly synced instance.
     */
    static TimeSync timeSync;

    public static Config getConfig() {
        return config;
    }

    /** The TimeSync of this process, built (and so first synced) on first use. */
    public static synchronized TimeSync getTimeSync() {
        // The method is synchronized, so two first callers cannot each build a TimeSync.
        if (timeSync == null)
            timeSync = new TimeSync();
        return timeSync;
    }
}
