/*
 * Robolectric tests of PlayerActivity that steer it through static state: each test sets
 * MenuActivity.playklik, and where needed VideoAdapter.kodecat and Pengaturan.PENGATURAN_IKLAN,
 * and builds a VideoAdapter or VideoCategoryAdapter over its own list just before building the
 * activity. relatedIds launches the player at position 0, polls until the related RecyclerView has
 * an adapter, and reads the row ids back from the static RelatedAdapter.webLists. The third test
 * checks the title, description, video path and favourites heart directly.
 */
package com.torrotec.ongoingdrakor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.torrotec.ongoingdrakor.R;
import com.torrotec.ongoingdrakor.adapter.RelatedAdapter;
import com.torrotec.ongoingdrakor.adapter.VideoAdapter;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Before
    public void setUp() throws Exception {
        // After the first call start() returns at once, so calling it before every test costs
        // nothing beyond the first.
        ReplacementServers.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Static fields outlive a single test here, so the ad mode is cleared before each one;
        // only the mode-1 test sets it to "1".
        Pengaturan.PENGATURAN_IKLAN = "";
    }

    /**
     * Its id 1001 and category Romance make it the last row of both expected related lists below.
     */
    private static final Video SAMPLE = new Video(1, "1001", "Romance", "Love in Seoul",
            "http://video-feed.example/data/poster.png", "http://video-feed.example/data/episode01.mp4",
            "Romance drama, episode 1.");

    /** Opens the player on the first video of the list that playklik names; waits for its related list. */
    private static List<String> relatedIds(int playklik) throws Exception {
        // Set before the activity is built, because setup() runs the activity's creation and the
        // value must already be in place then.
        MenuActivity.playklik = playklik;
        final PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("position", 0))
                .setup().get();
        final RecyclerView related = player.findViewById(R.id.recrecent);
        // Polls for at most 10 s while idling the main looper; on timeout it returns quietly and
        // the next line then fails on a null adapter.
        ReplacementServers.awaitAnswer(() -> related.getAdapter() != null);
        // The RecyclerView shows at most five rows however long webLists is: with the 14 entries
        // of the mode-1 test it reports min(5, 14) = 5.
        assertEquals(Math.min(5, RelatedAdapter.webLists.size()), related.getAdapter().getItemCount());
        List<String> ids = new ArrayList<>();
        for (Video video : RelatedAdapter.webLists)
            ids.add(video.getViewType() == 1 ? "ad" : video.getId_vid());
        return ids;
    }

    @Test
    public void relatedListIsTheFeedNewestFirstWithAdRowsInMode1() throws Exception {
        Pengaturan.PENGATURAN_IKLAN = "1";
        new VideoAdapter(new ArrayList<>(Arrays.asList(SAMPLE)), RuntimeEnvironment.getApplication());
        // In mode "1" the expected list is the ids from 1012 down to 1001, newest first, with one
        // ad row after the first video and another after the eighth, 14 rows in all.
        assertEquals(Arrays.asList("1012", "ad", "1011", "1010", "1009", "1008", "1007", "1006", "1005", "ad",
                "1004", "1003", "1002", "1001"), relatedIds(1));
    }

    @Test
    public void categoryPlaybackRelatesOnlyThatCategory() throws Exception {
        new VideoCategoryAdapter(new ArrayList<>(Arrays.asList(SAMPLE)), RuntimeEnvironment.getApplication());
        // kodecat picks the category; with playklik 3 only the Romance ids are expected, and no ad
        // rows, since setUp left the ad mode empty.
        VideoAdapter.kodecat = "Romance";
        assertEquals(Arrays.asList("1010", "1007", "1004", "1001"), relatedIds(3));
    }

    @Test
    public void playsTheChosenEntryAndItsHeartSavesAndRemovesIt() {
        Video first = new Video(1, "101", "Romance", "First Love", "http://video-feed.example/data/img.png",
                "http://video-feed.example/v/1.mp4", "A first story");
        Video second = new Video(2, "102", "Action", "Hard Run", "http://video-feed.example/data/img.png",
                "http://video-feed.example/v/2.mp4", "A chase");
        new VideoAdapter(new ArrayList<>(Arrays.asList(first, second)), RuntimeEnvironment.getApplication());
        // Position 1 in the intent selects the second video, so every check below is against "Hard
        // Run".
        MenuActivity.playklik = 1;
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("position", 1))
                .setup().get();

        assertEquals("Hard Run", ((TextView) player.findViewById(R.id.txtjudul)).getText().toString());
        assertEquals("A chase", ((TextView) player.findViewById(R.id.txtdes)).getText().toString());
        assertEquals("http://video-feed.example/v/2.mp4",
                shadowOf((VideoView) player.findViewById(R.id.andExoPlayerView)).getVideoPath());

        ImageView heart = player.findViewById(R.id.cekfav);
        // The heart's tag records its state: "gray" before the first tap, "red" once the video is
        // saved.
        assertEquals("gray", heart.getTag());
        heart.performClick();
        assertEquals("red", heart.getTag());
        assertEquals(R.drawable.ic_favorite_black_24dp, shadowOf(heart.getBackground()).getCreatedFromResId());
        // The list is read back through SharedPreference, so this checks the stored favourite and
        // not only the view.
        List<Video> saved = new SharedPreference().getFavorites(player);
        assertEquals(Arrays.asList(second), saved);
        assertEquals("Hard Run", saved.get(0).getJudul());

        heart.performClick();
        assertEquals("gray", heart.getTag());
        assertEquals(R.drawable.ic_favorite_border_black_24dp, shadowOf(heart.getBackground()).getCreatedFromResId());
        // A second tap both resets the heart and removes the video from the stored favourites.
        assertFalse(new SharedPreference().getFavorites(player).contains(second));
    }
}
