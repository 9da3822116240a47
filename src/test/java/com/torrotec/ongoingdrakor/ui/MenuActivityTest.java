/*
 * Robolectric end-to-end tests. Setup starts the local replacement servers, clears saved
 * favourites, runs SplashActivity until the ad settings arrive, then opens MenuActivity from the
 * intent the splash started and waits for the feed. Each test taps rows by binding a holder by
 * hand and clicking its picture, opens the player from the resulting intent, and checks its title,
 * MenuActivity.playklik, the related list or the ad counter.
 */
package com.torrotec.ongoingdrakor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.torrotec.ongoingdrakor.R;
import com.torrotec.ongoingdrakor.adapter.FavoriteAdapterDetail;
import com.torrotec.ongoingdrakor.adapter.RelatedAdapter;
import com.torrotec.ongoingdrakor.adapter.VideoCariAdapter;
import com.torrotec.ongoingdrakor.adapter.VideoCategoryAdapter;
import com.torrotec.ongoingdrakor.config.Pengaturan;
import com.torrotec.ongoingdrakor.config.SharedPreference;
import com.torrotec.ongoingdrakor.host.ReplacementServers;
import com.torrotec.ongoingdrakor.model.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The app as a user meets it: splash, then the main screen with the served feed. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    private ActivityController<MenuActivity> menuController;
    private MenuActivity menu;
    private RecyclerView list;

    @Before
    public void startApp() throws Exception {
        ReplacementServers.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Clearing the favourites file makes each test start with none saved, since the file
        // outlives a single activity.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreference.PREFS_NAME, 0).edit().clear().commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the remote settings, as the home list only gets ad rows once PENGATURAN_IKLAN
        // reads "1".
        ReplacementServers.awaitAnswer(() -> "1".equals(Pengaturan.PENGATURAN_IKLAN));
        // Three seconds of main-looper time let the splash start the main screen, whose intent is
        // read next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        menuController = Robolectric.buildActivity(MenuActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        menu = menuController.get();
        list = menu.findViewById(R.id.recvideo);
        ReplacementServers.awaitAnswer(() -> list.getAdapter() != null);
    }

    /** Taps the picture of one row, as RecyclerView would have bound it, and opens the player it started. */
    private static PlayerActivity tap(Activity screen, RecyclerView rows, int position) {
        RecyclerView.Adapter adapter = rows.getAdapter();
        // Creates and binds the holder as RecyclerView would, using the row's view type, so the
        // picture gets the click listener for that position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.gbrvideo).performClick();
        // The tap's startActivity is captured rather than run, so the test checks the target and
        // builds the player itself.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PlayerActivity.class, started).setup().get();
    }

    private static String title(Activity player) {
        return ((TextView) player.findViewById(R.id.txtjudul)).getText().toString();
    }

    private static RecyclerView relatedOf(PlayerActivity player) throws InterruptedException {
        final RecyclerView related = player.findViewById(R.id.recrecent);
        ReplacementServers.awaitAnswer(() -> related.getAdapter() != null);
        return related;
    }

    @Test
    public void homeTapPlaysThatVideo() {
        assertEquals(14, list.getAdapter().getItemCount());
        // Row 1 has view type 1, an ad row, so row 2 is a video.
        assertEquals(1, list.getAdapter().getItemViewType(1));
        PlayerActivity player = tap(menu, list, 2);
        assertEquals(1, MenuActivity.playklik);
        assertEquals("Lucky Neighbours", title(player));
    }

    @Test
    public void searchKeepsMatchesAndTapPlaysTheMatch() throws Exception {
        ((EditText) menu.findViewById(R.id.edtcari)).setText("Love");
        // The filter answers off the main thread, so the test waits for the count instead of
        // reading it at once.
        ReplacementServers.awaitAnswer(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(list.getAdapter() instanceof VideoCariAdapter);
        assertEquals(1, list.getAdapter().getItemCount());
        PlayerActivity player = tap(menu, list, 0);
        assertEquals(2, MenuActivity.playklik);
        assertEquals("Love in Seoul", title(player));
    }

    @Test
    public void categoryShowsItsVideosAndThePlayerRelatesOnlyThem() throws Exception {
        Spinner categories = menu.findViewById(R.id.spinkategori);
        // Index 0 is "All", so index 2 is the feed's second category.
        assertEquals("Comedy", categories.getItemAtPosition(2));
        categories.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getAdapter() instanceof VideoCategoryAdapter);
        assertEquals(4, list.getAdapter().getItemCount());
        // webLists is static and set by the newest VideoCategoryAdapter, the one just shown.
        for (Video video : VideoCategoryAdapter.webLists)
            assertEquals("Comedy", video.getNama_cat());

        PlayerActivity player = tap(menu, list, 0);
        assertEquals(3, MenuActivity.playklik);
        assertEquals(VideoCategoryAdapter.webLists.get(0).getJudul(), title(player));
        relatedOf(player);
        int comedies = 0;
        for (Video video : RelatedAdapter.webLists) {
            // Rows with view type 0 are videos; ad rows are skipped.
            if (video.getViewType() == 0) {
                assertEquals("Comedy", video.getNama_cat());
                comedies++;
            }
        }
        assertEquals(4, comedies);
    }

    @Test
    public void savedFavouriteIsListedAndPlaysWithTheFavouritesAsRelated() throws Exception {
        PlayerActivity player = tap(menu, list, 2);
        player.findViewById(R.id.cekfav).performClick();
        // Pausing and resuming the menu mirrors returning from the player before the favourites
        // button is pressed.
        menuController.pause().resume();
        menu.findViewById(R.id.btnfavorit).performClick();
        // One saved favourite, since the file was cleared before the test.
        assertEquals(1, list.getAdapter().getItemCount());

        PlayerActivity favourite = tap(menu, list, 0);
        assertEquals(4, MenuActivity.playklik);
        assertEquals("Lucky Neighbours", title(favourite));
        assertTrue(relatedOf(favourite).getAdapter() instanceof FavoriteAdapterDetail);
        assertEquals("red", favourite.findViewById(R.id.cekfav).getTag());
    }

    @Test
    public void relatedTapPlaysTheTappedVideo() throws Exception {
        PlayerActivity player = tap(menu, list, 0);
        RecyclerView related = relatedOf(player);
        String tapped = RelatedAdapter.webLists.get(2).getJudul();
        PlayerActivity next = tap(player, related, 2);
        // The first player is finishing, since a related tap closes it before the next one opens.
        assertTrue(player.isFinishing());
        assertEquals(5, MenuActivity.playklik);
        assertEquals(tapped, title(next));
    }

    @Test
    public void theCounterStartsAgainAfterIntervalTaps() {
        Pengaturan.counter = 0;
        // INTERVAL taps raise the counter to 1, 2 … INTERVAL; one more tap shows the interstitial
        // and resets it, so with INTERVAL 3 it reads 1, 2, 3, then 0.
        for (int i = 1; i <= Pengaturan.INTERVAL; i++) {
            tap(menu, list, 0);
            assertEquals(i, Pengaturan.counter);
        }
        tap(menu, list, 0);
        assertEquals(0, Pengaturan.counter);
    }
}
