/* Stand-in for the ad SDK, which is not rebuilt here: only the members the app calls; a load reports a blank ad, show does nothing. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public class AppLovinInterstitialAdDialog {
    /**
     * Shows nothing; the real dialog renders the ad full screen.
     */
    public void showAndRender(AppLovinAd ad) {
    }
}
