/*
 * Robolectric tests for VisibilityPoller on a 100×100 view in a live activity, advancing the main
 * looper's clock and recording every visibility report. The callback's return value decides
 * whether polling goes on, here until a chosen number of reports.
 */
package com.startapp.sdk.adsbase.visibility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisibilityPollerTest {
    private View view;
    private final List<Boolean> seen = new ArrayList<>();

    @Before
    public void showView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new View(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(100, 100));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private VisibilityPoller poll(final int times) {
        return new VisibilityPoller(view, 50, new VisibilityPoller.UpdateCallback() {
            @Override
            public boolean onUpdate(boolean visible) {
                seen.add(visible);
                // True while fewer than times reports have come: with times 3 the third report
                // returns false and no fourth follows.
                return seen.size() < times;
            }
        });
    }

    @Test
    public void shownViewIsReportedEvery100msUntilTheCallbackStops() {
        poll(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList(true), seen);
        // A further second of looper time still yields three reports, because the callback stopped
        // the polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(true, true, true), seen);
    }

    @Test
    public void hiddenViewIsNotVisible() {
        // INVISIBLE makes isShown() false, so the view is reported not visible.
        view.setVisibility(View.INVISIBLE);
        poll(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList(false), seen);
    }

    @Test
    public void cancelStopsPolling() {
        // Cancelled before its first report, so nothing is recorded even after a second.
        poll(10).cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, seen.size());
    }
}
