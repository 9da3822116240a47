package com.torrotec.ongoingdrakor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.squareup.picasso.PicassoProvider;
import com.torrotec.ongoingdrakor.R;
import com.torrotec.ongoingdrakor.adapter.VideoAdapter;
import com.torrotec.ongoingdrakor.config.Pengaturan;
import com.torrotec.ongoingdrakor.config.SharedPreference;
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
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Pengaturan.PENGATURAN_IKLAN = "";
    }

    @Test
    public void playsTheChosenEntryAndItsHeartSavesAndRemovesIt() {
        Video first = new Video(1, "101", "Romance", "First Love", "http://video-feed.example/data/img.png",
                "http://video-feed.example/v/1.mp4", "A first story");
        Video second = new Video(2, "102", "Action", "Hard Run", "http://video-feed.example/data/img.png",
                "http://video-feed.example/v/2.mp4", "A chase");
        new VideoAdapter(new ArrayList<>(Arrays.asList(first, second)), RuntimeEnvironment.getApplication());
        MenuActivity.playklik = 1;
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("position", 1))
                .setup().get();

        assertEquals("Hard Run", ((TextView) player.findViewById(R.id.txtjudul)).getText().toString());
        assertEquals("A chase", ((TextView) player.findViewById(R.id.txtdes)).getText().toString());
        assertEquals("http://video-feed.example/v/2.mp4",
                shadowOf((VideoView) player.findViewById(R.id.andExoPlayerView)).getVideoPath());

        ImageView heart = player.findViewById(R.id.cekfav);
        assertEquals("gray", heart.getTag());
        heart.performClick();
        assertEquals("red", heart.getTag());
        assertEquals(R.drawable.ic_favorite_black_24dp, shadowOf(heart.getBackground()).getCreatedFromResId());
        List<Video> saved = new SharedPreference().getFavorites(player);
        assertEquals(Arrays.asList(second), saved);
        assertEquals("Hard Run", saved.get(0).getJudul_url());

        heart.performClick();
        assertEquals("gray", heart.getTag());
        assertEquals(R.drawable.ic_favorite_border_black_24dp, shadowOf(heart.getBackground()).getCreatedFromResId());
        assertFalse(new SharedPreference().getFavorites(player).contains(second));
    }
}
