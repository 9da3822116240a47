/*
 * Robolectric tests of SplashActivity's three outcomes. With no network it shows an AlertDialog
 * whose positive button finishes the splash without starting anything. Online, it starts
 * MenuActivity after about three seconds even when the config request fails, and closes its
 * loading dialog. With the local servers answering, the served config fills the static Pengaturan
 * fields and the interstitial gets the INTER unit id. Each test advances the main looper, by fixed
 * time or through ReplacementServers.awaitAnswer, so that posted work runs.
 */
package com.torrotec.ongoingdrakor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.torrotec.ongoingdrakor.config.Pengaturan;
import com.torrotec.ongoingdrakor.host.ReplacementServers;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void offlineShowsFailedDialogAndYesCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how Robolectric's connectivity shadow reports no connection,
        // which sends the splash down its offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs anything the click posted to the main looper before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void onlineOpensMenuAfterThreeSecondsAndClosesLoadingThoughTheConfigFails() throws Exception {
        // A client that trusts no certificate: the config request fails.
        SSLSocketFactory usual = HttpsURLConnection.getDefaultSSLSocketFactory();
        // An SSLContext given an empty TrustManager array accepts no server certificate, so the
        // HTTPS handshake for the config fails whichever server answers.
        SSLContext trustsNone = SSLContext.getInstance("TLS", "SunJSSE");
        trustsNone.init(null, new TrustManager[0], null);
        // This becomes the default for every HttpsURLConnection in the JVM, hence the finally
        // block that puts the usual factory back for later tests.
        HttpsURLConnection.setDefaultSSLSocketFactory(trustsNone.getSocketFactory());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Dialog loading = ShadowDialog.getLatestDialog();
            // At 2900 ms nothing has started; 200 ms more reaches 3100 ms, past the three-second
            // mark, by which the menu has been started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            assertEquals(null, shadowOf(splash).getNextStartedActivity());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(MenuActivity.class.getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
            // The loading dialog is dismissed even though the config request failed.
            assertFalse(loading.isShowing());
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(usual);
        }
    }

    @Test
    public void servedConfigFillsPengaturanAndAnEntryMissingAKeyChangesNothing() throws Exception {
        // Unlike the test above, the config request here gets an answer from the local servers.
        ReplacementServers.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        final ShadowDialog loading = shadowOf(ShadowDialog.getLatestDialog());
        // awaitAnswer gives up quietly after 10 s, so the next line checks that the dismissal
        // really happened.
        ReplacementServers.awaitAnswer(() -> loading.hasBeenDismissed());

        assertTrue(loading.hasBeenDismissed());
        assertEquals("1", Pengaturan.PENGATURAN_IKLAN);
        assertEquals("aktif", Pengaturan.STATUS);
        assertEquals("sample-admob-interstitial", Pengaturan.INTER);
        assertEquals("sample-fan-native-banner", Pengaturan.FAN_BANNER_NATIVE);
        // INTERVAL and VERSI_JSON hold ints taken from the config, 3 and 2 here.
        assertEquals(3, Pengaturan.INTERVAL);
        assertEquals(2, Pengaturan.VERSI_JSON);
        assertEquals("Videos are shared for review only.", Pengaturan.HPK);
        // The interstitial created during the splash takes its unit id from the same value as
        // INTER.
        assertEquals("sample-admob-interstitial", SplashActivity.mInterstitialAd.getAdUnitId());
    }
}
