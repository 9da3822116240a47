/*
 * Main screen that fetches the video feed once with Volley and switches one RecyclerView between
 * adapters: home, search results, one category, or the saved favourites. The response fills videos
 * and the spinner's category names. It then builds the home adapter from a copy that gets ad rows
 * when ads are on, and the search adapter from the plain list. Back returns to home before leaving
 * the screen, and adapters write their list code to playklik just before opening the player.
 */
package com.torrotec.ongoingdrakor.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrotec.ongoingdrakor.R;
import com.torrotec.ongoingdrakor.adapter.FavoriteAdapter;
import com.torrotec.ongoingdrakor.adapter.VideoAdapter;
import com.torrotec.ongoingdrakor.adapter.VideoCariAdapter;
import com.torrotec.ongoingdrakor.adapter.VideoCategoryAdapter;
import com.torrotec.ongoingdrakor.config.Pengaturan;
import com.torrotec.ongoingdrakor.config.SharedPreference;
import com.torrotec.ongoingdrakor.model.Video;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the feed's videos (home), a search over them, one category at a time, and the
 * favourites, each shown in the one list.
 */
public class MenuActivity extends AppCompatActivity {

    /** Which list the player reads: 1 home, 2 search, 3 category, 4 favourites, 5 related. */
    public static int playklik;

    /**
     * Every feed item in feed order, with no ad rows; search and the category lists are built from
     * it.
     */
    private final ArrayList<Video> videos = new ArrayList<>();
    /**
     * Spinner entries: index 0 is "All", then each category name once, in the order first seen in
     * the feed.
     */
    private final List<String> kategori = new ArrayList<>();
    private RecyclerView recVideo;
    private EditText edtCari;
    private Spinner spinKategori;
    /**
     * Null until the feed has answered; the search watcher and the back button check for that.
     */
    private VideoAdapter videoAdapter;
    private VideoCariAdapter cariAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        recVideo = findViewById(R.id.recvideo);
        recVideo.setLayoutManager(new LinearLayoutManager(this));

        edtCari = findViewById(R.id.edtcari);
        edtCari.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (cariAdapter == null)
                    return;
                // An empty box goes back to the home list rather than filtering with an empty
                // query.
                if (s.length() == 0) {
                    recVideo.setAdapter(videoAdapter);
                } else {
                    recVideo.setAdapter(cariAdapter);
                    // Android's Filter runs the match on a worker thread and publishes the result
                    // later, so the row count changes after this returns.
                    cariAdapter.getFilter().filter(s);
                }
            }
        });

        // "All" goes in before the spinner adapter wraps this same list, so index 0 always means
        // home; categories appended later show after notifyDataSetChanged.
        kategori.add("All");
        spinKategori = findViewById(R.id.spinkategori);
        spinKategori.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, kategori));
        spinKategori.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    recVideo.setAdapter(videoAdapter);
                } else {
                    tampilKategori(kategori.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.btnfavorit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tampilFavorit();
                // Opening favourites always shows an interstitial, without touching the tap
                // counter.
                SplashActivity.Iklaninter();
            }
        });

        loadUrlVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the player, a heart may have changed the favourites.
        if (recVideo.getAdapter() instanceof FavoriteAdapter)
            tampilFavorit();
    }

    @Override
    public void onBackPressed() {
        // Search, category or favourites first close back to home, clearing the box and resetting
        // the spinner; only from home, or before the feed loads, does back leave the screen.
        if (videoAdapter != null && recVideo.getAdapter() != videoAdapter) {
            edtCari.setText("");
            spinKategori.setSelection(0);
            recVideo.setAdapter(videoAdapter);
        } else {
            super.onBackPressed();
        }
    }

    private void tampilKategori(String namaCat) {
        VideoAdapter.kodecat = namaCat;
        ArrayList<Video> isi = new ArrayList<>();
        for (Video video : videos) {
            // Exact, case-sensitive match on the category name; results keep feed order.
            if (video.getNama_cat().equals(namaCat))
                isi.add(video);
        }
        recVideo.setAdapter(new VideoCategoryAdapter(isi, this));
    }

    private void tampilFavorit() {
        List<Video> favorit = new SharedPreference().getFavorites(this);
        // getFavorites returns null when nothing was ever saved, so an empty list is shown then.
        recVideo.setAdapter(new FavoriteAdapter(favorit == null ? new ArrayList<Video>() : favorit, this));
    }

    // Reads the feed as PlayerActivity.loadUrlRecent does; the home list gets the same ad markers.
    private void loadUrlVideo() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "http://video-feed.example/data/drakorsub.json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray dataArray = new JSONObject(response).getJSONArray("Data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject datavideo = dataArray.getJSONObject(i);
                                Video video = new Video(
                                        datavideo.getInt("id"),
                                        datavideo.getString("id_vid"),
                                        datavideo.getString("nama_cat"),
                                        datavideo.getString("judul"),
                                        datavideo.getString("image"),
                                        datavideo.getString("link"),
                                        datavideo.getString("deskripsi"));
                                videos.add(video);
                                if (!kategori.contains(video.getNama_cat()))
                                    kategori.add(video.getNama_cat());
                            }
                        } catch (JSONException e) {
                            // A malformed item ends the loop; the items read before it stay in
                            // videos and are still shown.
                            e.printStackTrace();
                        }
                        // Home gets its own copy, so ad rows added to it never reach videos,
                        // search or the categories.
                        List<Video> beranda = new ArrayList<>(videos);
                        // PENGATURAN_IKLAN is "" until SplashActivity fills it, so ads appear only
                        // once the remote setting reads "1", and never in an empty feed.
                        if (Pengaturan.PENGATURAN_IKLAN.equals("1") && !beranda.isEmpty()) {
                            PlayerActivity.tambahIklan(beranda);
                        }
                        videoAdapter = new VideoAdapter(beranda, MenuActivity.this);
                        cariAdapter = new VideoCariAdapter(videos, MenuActivity.this);
                        ((ArrayAdapter<?>) spinKategori.getAdapter()).notifyDataSetChanged();
                        recVideo.setAdapter(videoAdapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MenuActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        // A new queue per load; Volley delivers responses on the main thread, so the listeners
        // above may touch views.
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
