/*
 * Walks through the app's launch step by step, printing the config that arrives and the texts on
 * the screen that results.
 */
package com.torrotec.ongoingdrakor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.torrotec.ongoingdrakor.R;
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
        // Unlike Android, which would start the requested activity itself, this builds it by hand
        // from the splash's next started intent; with none, the splash stays the one shown.
        Activity shown = next == null ? splash
                : Robolectric.buildActivity(activityClass(next), next).setup().get();
        RecyclerView videos = shown.findViewById(R.id.recvideo);
        if (videos != null)
            ReplacementServers.awaitAnswer(() -> videos.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("On screen: " + shown.getClass().getSimpleName()
                + (splash.isFinishing() ? " (splash finished)" : ""));
        printTexts(shown.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (!view.isShown())
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
