/* Stand-in for the ad SDK, which is not rebuilt here: only the members the app calls; a load reports a blank ad, show does nothing. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
