package com.startapp.sdk.adsbase.visibility;

import android.graphics.Rect;
import android.view.View;

public final class ViewVisibility {

    /**
     * True when the view is shown and at least minVisibility percent of its area is on screen.
     */
    public static boolean isVisible(View view, int minVisibility) {
        if (view == null || !view.isShown())
            return false;
        long area = (long) view.getWidth() * view.getHeight();
        Rect visible = new Rect();
        if (area == 0 || !view.getGlobalVisibleRect(visible))
            return false;
        long visibleArea = (long) visible.width() * visible.height();
        // The check is cross-multiplied in long, which avoids both division and int overflow. For
        // example, 5000 of 10000 pixels passes at 50, since 500000 >= 500000.
        return visibleArea * 100 >= area * minVisibility;
    }
}
