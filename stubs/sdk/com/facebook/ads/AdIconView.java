/* Stand-in for the ad SDK, which is not rebuilt here: only the members the app calls; a load reports a blank ad, show does nothing. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
