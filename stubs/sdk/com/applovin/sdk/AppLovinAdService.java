/* Stand-in for the ad SDK, which is not rebuilt here: only the members the app calls; a load reports a blank ad, show does nothing. */
package com.applovin.sdk;

public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        // Ignores the size and always succeeds at once, unlike the real network load.
        listener.adReceived(new AppLovinAd() {
        });
    }
}
