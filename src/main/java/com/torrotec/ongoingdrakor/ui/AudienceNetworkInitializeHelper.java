package com.torrotec.ongoingdrakor.ui;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts the Audience Network SDK once per process, before any of its ads is built.
 */
public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context) {
        // Later calls find the SDK initialized and do nothing.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
