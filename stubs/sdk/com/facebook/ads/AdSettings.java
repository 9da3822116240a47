/* Stand-in for the ad SDK, which is not rebuilt here: only the members the app calls; a load reports a blank ad, show does nothing. */
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }

    public static void setTestMode(boolean testMode) {
    }

    /**
     * Does nothing here; in the real SDK this mode makes integration errors crash debug builds.
     */
    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
