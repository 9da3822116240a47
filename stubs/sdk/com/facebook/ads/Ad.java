/* Stand-in for the ad SDK, which is not rebuilt here: only the members the app calls; a load reports a blank ad, show does nothing. */
package com.facebook.ads;

public interface Ad {
}
