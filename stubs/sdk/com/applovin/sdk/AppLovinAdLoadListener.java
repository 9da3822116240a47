/* Stand-in for the ad SDK, which is not rebuilt here: only the members the app calls; a load reports a blank ad, show does nothing. */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
