package com.torrotec.ongoingdrakor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;
import com.torrotec.ongoingdrakor.config.Pengaturan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The host's part, as Android would do it: brings up the replacement servers, starts the
 * manifest's launcher activity, lets the clock run past the splash, brings up the activity that it
 * started and prints what is on screen. Run by the README's start command; not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ReplacementServers.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName());
        ShadowDialog loading = shadowOf(ShadowDialog.getLatestDialog());
        ReplacementServers.awaitAnswer(loading::hasBeenDismissed);
        System.out.println("Config: ad mode " + Pengaturan.PENGATURAN_IKLAN + ", interstitial every "
                + Pengaturan.INTERVAL + " taps, version " + Pengaturan.VERSI_JSON + ", notice \"" + Pengaturan.HPK + "\"");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity shown = next == null ? splash
                : Robolectric.buildActivity(activityClass(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("On screen: " + shown.getClass().getSimpleName()
                + (splash.isFinishing() ? " (splash finished)" : ""));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
