/* Stand-in for the ad SDK, which is not rebuilt here: only the members the app calls; a load reports a blank ad, show does nothing. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInAdsProcess(Context context) {
        return false;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    /**
     * Sets the flag at once; the real call initializes in the background.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
