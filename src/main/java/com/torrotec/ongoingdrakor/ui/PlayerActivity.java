/*
 * Shows one video from a list chosen by MenuActivity.playklik, along with its title, description,
 * a favorite toggle, a related-videos list and ads. onCreate reads a position and then indexes one
 * static list for playklik 1 to 5: VideoAdapter, VideoCariAdapter, VideoCategoryAdapter,
 * FavoriteAdapter or RelatedAdapter. It uses that same list for the favorite state, the click
 * handler and the player source, so the list must still hold an entry at that position. The
 * related list is either the favorites themselves (playklik 4) or a JSON feed fetched with Volley,
 * then filtered, sorted and padded with ad markers. Pengaturan.PENGATURAN_IKLAN picks which ad
 * container, if any, is shown.
 */
package com.torrotec.ongoingdrakor.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.torrotec.library.AndExoPlayerView;
import com.torrotec.library.utils.PathUtil;
import com.torrotec.library.utils.PublicFunctions;
import com.torrotec.ongoingdrakor.R;
import com.torrotec.ongoingdrakor.adapter.FavoriteAdapter;
import com.torrotec.ongoingdrakor.adapter.FavoriteAdapterDetail;
import com.torrotec.ongoingdrakor.adapter.RelatedAdapter;
import com.torrotec.ongoingdrakor.adapter.VideoAdapter;
import com.torrotec.ongoingdrakor.adapter.VideoCariAdapter;
import com.torrotec.ongoingdrakor.adapter.VideoCategoryAdapter;
import com.torrotec.ongoingdrakor.config.Pengaturan;
import com.torrotec.ongoingdrakor.config.SharedPreference;
import com.torrotec.ongoingdrakor.model.Video;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerActivity extends AppCompatActivity {
    // global var
    private int req_code = 129;
    private TextView txtjudul;
    private TextView txtdes;
    SharedPreference sharedPreference;
    private ImageView cekfav;
    /**
     * Index into the list picked by playklik, taken from the "position" extra, else from saved
     * state, else 1.
     */
    private int position = 0;
    /**
     * Related-video rows that the feed response appends to before they are sorted and handed to
     * RelatedAdapter.
     */
    List<Video> videoLists;
    private AndExoPlayerView andExoPlayerView ;
    private RecyclerView recycVid;
    private RelatedAdapter adapter;
    private RequestQueue requestQueue;

    /**
     * Set to the newest instance in onCreate; static, so it can be reached through the class name
     * without an instance.
     */
    public static Activity fa;
    //FAN ADS
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView2;
    private RelativeLayout iklannative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
        fa = this ;

        // Saved state is consulted only when the intent carries no extras, and getInt returns 0
        // when the extras lack a "position" key.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            position = extras.getInt("position");
        }else {
            if (savedInstanceState!=null){
                position = savedInstanceState.getInt("position");
            }else {
                position = 1 ;
            }
        }

        TextView txthpk = findViewById(R.id.txthpk);
        txthpk.setText(Pengaturan.HPK);

        final RelativeLayout layout = findViewById(R.id.mainLayout);
        iklannative = findViewById(R.id.iklannative);
        final LinearLayout banner_programmatic_layout = findViewById(R.id.banner_programmatic_layout);

        // The AppLovin listener shows the banner container when an ad arrives and hides it on
        // failure. Only mode "4" below calls loadNextAd.
        AppLovinAdView adView = findViewById(R.id.ad_view);
        adView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                banner_programmatic_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void failedToReceiveAd(int i) {
                banner_programmatic_layout.setVisibility(View.GONE);
            }
        });

        // Ad modes work as follows. "1" hides both the mainLayout container and the AppLovin
        // banner. "2" requests a native banner and hides AppLovin. "3" shows mainLayout and hides
        // AppLovin. "4" loads an AppLovin banner and hides mainLayout. Any other value leaves both
        // containers as the layout declares them.
        if (Pengaturan.PENGATURAN_IKLAN.equals("1")){
            layout.setVisibility(View.GONE);
            banner_programmatic_layout.setVisibility(View.GONE);
        }else if (Pengaturan.PENGATURAN_IKLAN.equals("2")){
            nativbanner();
            banner_programmatic_layout.setVisibility(View.GONE);
        }else if (Pengaturan.PENGATURAN_IKLAN.equals("3")){
            layout.setVisibility(View.VISIBLE);
            banner_programmatic_layout.setVisibility(View.GONE);
        }else if (Pengaturan.PENGATURAN_IKLAN.equals("4")){
            adView.loadNextAd();
            layout.setVisibility(View.GONE);
        }

        txtjudul = findViewById(R.id.txtjudul);
        txtdes = findViewById(R.id.txtdes);

        sharedPreference = new SharedPreference();
        cekfav = findViewById(R.id.cekfav);

        // Sets the heart icon from the saved favorites. The view tag "red" or "gray" records the
        // state that the click handler reads later, so the icon and the tag are always changed
        // together.
        if (MenuActivity.playklik == 1){
            if (checkFavoriteItem(VideoAdapter.webLists.get(position))){
                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                cekfav.setTag("red");
            }else{
                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                cekfav.setTag("gray");
            }
        }else if (MenuActivity.playklik == 2){
            if (checkFavoriteItem(VideoCariAdapter.mFilteredList.get(position))){
                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                cekfav.setTag("red");
            }else{
                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                cekfav.setTag("gray");
            }
        }else if (MenuActivity.playklik == 3){
            if (checkFavoriteItem(VideoCategoryAdapter.mFilteredList.get(position))){
                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                cekfav.setTag("red");
            }else{
                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                cekfav.setTag("gray");
            }
        }else if (MenuActivity.playklik == 4){
            if (checkFavoriteItem(FavoriteAdapter.webListsfav.get(position))){
                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                cekfav.setTag("red");
            }else{
                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                cekfav.setTag("gray");
            }
        }else if (MenuActivity.playklik == 5){
            if (checkFavoriteItem(RelatedAdapter.webLists.get(position))){
                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                cekfav.setTag("red");
            }else{
                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                cekfav.setTag("gray");
            }
        }

        cekfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag, not the drawable, decides between add and remove, and "gray" means not
                // yet a favorite. Each branch uses the same list and position as the initial check
                // above, so a toggle acts on the video being played.
                String status = cekfav.getTag().toString();
                if (MenuActivity.playklik == 1){
                if (status.equalsIgnoreCase("gray")){
                    sharedPreference.addFavorite(PlayerActivity.this,VideoAdapter.webLists.get(position));
                    cekfav.setTag("red");
                    cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                }else {
                    sharedPreference.removeFavorite(PlayerActivity.this,VideoAdapter.webLists.get(position));
                    cekfav.setTag("gray");
                    cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                }
                }else if (MenuActivity.playklik == 2){
                    if (status.equalsIgnoreCase("gray")){
                        sharedPreference.addFavorite(PlayerActivity.this,VideoCariAdapter.mFilteredList.get(position));
                        cekfav.setTag("red");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    }else {
                        sharedPreference.removeFavorite(PlayerActivity.this,VideoCariAdapter.mFilteredList.get(position));
                        cekfav.setTag("gray");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    }
                }else if (MenuActivity.playklik == 3){
                    if (status.equalsIgnoreCase("gray")){
                        sharedPreference.addFavorite(PlayerActivity.this,VideoCategoryAdapter.mFilteredList.get(position));
                        cekfav.setTag("red");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    }else {
                        sharedPreference.removeFavorite(PlayerActivity.this,VideoCategoryAdapter.mFilteredList.get(position));
                        cekfav.setTag("gray");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    }
                }else if (MenuActivity.playklik == 4){
                    if (status.equalsIgnoreCase("gray")){
                        sharedPreference.addFavorite(PlayerActivity.this,FavoriteAdapter.webListsfav.get(position));
                        cekfav.setTag("red");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    }else {
                        sharedPreference.removeFavorite(PlayerActivity.this,FavoriteAdapter.webListsfav.get(position));
                        cekfav.setTag("gray");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    }
                }else if (MenuActivity.playklik == 5){
                    if (status.equalsIgnoreCase("gray")){
                        sharedPreference.addFavorite(PlayerActivity.this,RelatedAdapter.webLists.get(position));
                        cekfav.setTag("red");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    }else {
                        sharedPreference.removeFavorite(PlayerActivity.this,RelatedAdapter.webLists.get(position));
                        cekfav.setTag("gray");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                    }
                }
            }
        });

        recycVid = findViewById(R.id.recrecent);
        recycVid.setHasFixedSize(true);
        recycVid.setLayoutManager(new LinearLayoutManager(this));
        videoLists = new ArrayList<>();

        // When opened from favorites, the related list shows the favorites themselves through
        // FavoriteAdapterDetail and no network request is made. Every other source fetches the
        // feed instead.
        if (MenuActivity.playklik == 4){

            FavoriteAdapterDetail adapterFavDet = new FavoriteAdapterDetail(FavoriteAdapter.webListsfav,PlayerActivity.this);
            recycVid.setAdapter(adapterFavDet);
        }else {
            loadUrlRecent();
        }

        andExoPlayerView = findViewById(R.id.andExoPlayerView);

        // The player source, description and title come from the same list element as the favorite
        // state. A playklik outside 1 to 5 sets no source and leaves the texts as laid out, and a
        // position past the end of the list throws IndexOutOfBoundsException.
        if (MenuActivity.playklik == 1){
            andExoPlayerView.setSource(VideoAdapter.webLists.get(position).getVideo_url());
            txtdes.setText(VideoAdapter.webLists.get(position).getDes_vid());
            txtjudul.setText(VideoAdapter.webLists.get(position).getJudul());
        }else if (MenuActivity.playklik == 2){
            andExoPlayerView.setSource(VideoCariAdapter.mFilteredList.get(position).getVideo_url());
            txtdes.setText(VideoCariAdapter.mFilteredList.get(position).getDes_vid());
            txtjudul.setText(VideoCariAdapter.mFilteredList.get(position).getJudul());
        }else if (MenuActivity.playklik == 3){
            andExoPlayerView.setSource(VideoCategoryAdapter.mFilteredList.get(position).getVideo_url());
            txtdes.setText(VideoCategoryAdapter.mFilteredList.get(position).getDes_vid());
            txtjudul.setText(VideoCategoryAdapter.mFilteredList.get(position).getJudul());
        }else if (MenuActivity.playklik == 4){
            andExoPlayerView.setSource(FavoriteAdapter.webListsfav.get(position).getVideo_url());
            txtdes.setText(FavoriteAdapter.webListsfav.get(position).getDes_vid());
            txtjudul.setText(FavoriteAdapter.webListsfav.get(position).getJudul());
        }else if (MenuActivity.playklik == 5){
            andExoPlayerView.setSource(RelatedAdapter.webLists.get(position).getVideo_url());
            txtdes.setText(RelatedAdapter.webLists.get(position).getDes_vid());
            txtjudul.setText(RelatedAdapter.webLists.get(position).getJudul());
        }
    }

    ///start part for load local video
    private void selectLocaleVideo(){
        // Does nothing when PublicFunctions reports no storage access. Otherwise it opens a
        // chooser for local video content, whose result comes back to onActivityResult under
        // req_code.
        if(PublicFunctions.checkAccessStoragePermission(this)){
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Video"),req_code);
        }
    }

    /**
     * Hands the resolved file path to the player, replacing the video set in onCreate.
     */
    private void loadMP4Locale(String mp4_file){
        andExoPlayerView.setSource(mp4_file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for req_code with RESULT_OK are handled, so a cancelled pick or another
        // request code is ignored. PathUtil turns the content Uri into a file path, and a
        // URISyntaxException is reported in a short toast while the current video stays.
        if(requestCode==req_code){
            if(resultCode==RESULT_OK){
                Uri selectedVideoUri = data.getData();
                try{
                    String path = PathUtil.getPath(this,selectedVideoUri);
                    loadMP4Locale(path);
                }catch (URISyntaxException e){
                    e.printStackTrace();
                    Toast.makeText(this, "Failed: "+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    // method ini untuk load data dari api
    private void loadUrlRecent() {

        // create request for getting data from server
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "http://video-feed.example/data/drakorsub.json",
                new Response.Listener<String>(){
                    @Override
                    public void onResponse(String response){
                        try {

                            // The feed is an object whose "Data" array holds one entry per video.
                            // A missing key makes getInt or getString throw JSONException, which
                            // ends parsing, leaves videoLists partly filled and skips setting the
                            // adapter.
                            JSONObject obj = new JSONObject(response);
                            JSONArray dataArray = obj.getJSONArray("Data");

                            for(int i = 0; i<dataArray.length();i++){
                                JSONObject datavideo = dataArray.getJSONObject(i);
                                // When opened from a category (playklik 3), only entries whose
                                // nama_cat equals VideoAdapter.kodecat are kept; for every other
                                // source all entries are kept.
                                if (MenuActivity.playklik == 3){
                                    if (datavideo.getString("nama_cat").equals(VideoAdapter.kodecat)){
                                        // adding data from server to the custom model we created
                                        Video video = new Video(
                                                datavideo.getInt("id"),
                                                datavideo.getString("id_vid"),
                                                datavideo.getString("nama_cat"),
                                                datavideo.getString("judul"),
                                                datavideo.getString("image"),
                                                datavideo.getString("link"),
                                                datavideo.getString("deskripsi")
                                        );
                                        // In ad mode "1", content rows get view type 0, apart from
                                        // the view type 1 that tambahIklan gives ad markers.
                                        if (Pengaturan.PENGATURAN_IKLAN.equals("1")) {
                                            video.setViewType(0);
                                        }

                                        videoLists.add(video);
                                    }
                                }else {
                                    // adding data from server to the custom model we created
                                    Video video = new Video(
                                            datavideo.getInt("id"),
                                            datavideo.getString("id_vid"),
                                            datavideo.getString("nama_cat"),
                                            datavideo.getString("judul"),
                                            datavideo.getString("image"),
                                            datavideo.getString("link"),
                                            datavideo.getString("deskripsi")
                                    );
                                    if (Pengaturan.PENGATURAN_IKLAN.equals("1")) {
                                        video.setViewType(0);
                                    }

                                    videoLists.add(video);
                                }
                            }
                            // Sorts by id_vid compared as strings, descending, so the order is
                            // lexicographic. For "9" and "10", "10".compareTo("9") is negative, so
                            // "9" is placed before "10".
                            Collections.sort(videoLists,new Comparator<Video>(){
                                @Override
                                public int compare(Video p1, Video p2) {

                                    return p2.getId_vid().compareTo(p1.getId_vid()); // Descending
                                }

                            });
                            // Markers are added only after sorting, so they land at fixed list
                            // positions instead of being sorted among the videos.
                            if (Pengaturan.PENGATURAN_IKLAN.equals("1")) {
                                tambahIklan(videoLists);
                            }
                            // The adapter is set only once the response is parsed; until then the
                            // RecyclerView has no adapter and shows nothing.
                            adapter = new RelatedAdapter(videoLists, PlayerActivity.this);

                            recycVid.setAdapter(adapter);

                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures only show a toast, and the related list stays empty.
                Toast.makeText(PlayerActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        );


        // create request queue
        requestQueue = Volley.newRequestQueue(this);
        // add request to queue
        requestQueue.add(stringRequest);

    }

    /**
     * Puts ad markers (view type 1) into a list of videos: the related list here, and the home
     * list of MenuActivity.
     */
    static void tambahIklan(List<Video> videoLists) {
        // One marker object is created, and that same instance is inserted at every ad position.
        // The first insert goes at index 1, which throws IndexOutOfBoundsException when the list
        // is empty.
        Video video = new Video();
        video.setViewType(1);
        videoLists.add(1, video);
        // The bound size / 5 is re-read on each pass as insertions grow the list, and positions 6
        // × (i + 1) + 3, that is 9, 15, 21 and so on, are used only while inside the list. With 11
        // videos, the index-1 insert makes 12 items, and i=0 inserts at 9, giving 13. Then i=1
        // tries 15, which is past 13, so it is skipped, and i=2 fails 2 < 13/5. The markers end at
        // indices 1 and 9.
        for (int i = 0; i < videoLists.size() / 5; i++) {
            final int insertPosition = (6 * (i + 1)) + 3;

            if (insertPosition < videoLists.size()) {
                videoLists.add(insertPosition, video);
            }
        }
    }

    /**
     * Scans the stored favorites one by one with Video.equals, so the result follows Video's
     * notion of equality. A null favorites list yields false.
     */
    public boolean checkFavoriteItem(Video video) {
        boolean check = false;
        List<Video> favorites = sharedPreference.getFavorites(this);
        if (favorites != null) {
            for (Video favorite : favorites) {
                if (favorite.equals(video)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }


    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    /**
     * requestQueue stays null when the screen was opened from favorites (playklik 4), since
     * loadUrlRecent is then never called, hence the null check.
     */
    @Override
    protected void onDestroy() {
        // Ends the worker threads of this screen's feed queue.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    //nativbanner facebook
    public void nativbanner() {
        //NATIVE BANNER
        nativeBannerAd = new NativeBannerAd(PlayerActivity.this, Pengaturan.FAN_BANNER_NATIVE);
        // The listener acts only on a successful load. Errors, clicks and impressions are ignored,
        // so after a failed load the native container stays empty.
        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            // Ignores a loaded ad that is not the one held in the field, for example when
            // nativbanner has since replaced nativeBannerAd with a newer request.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression

            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Detaches the ad from any view it was registered with before it is bound to the newly
        // inflated layout below.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView2 = (LinearLayout) inflater.inflate(R.layout.native_banner_fan, nativeAdLayout, false);
        nativeAdLayout.addView(adView2);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView2.findViewById(R.id.ad_choices_container);
        // The options container is cleared before the AdOptionsView is added at index 0, so it
        // holds only this one view.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView2.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView2.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView2.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView2.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView2.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are registered as clickable areas; the icon
        // view is passed separately as the ad's icon.
        nativeBannerAd.registerViewForInteraction(adView2, nativeAdIconView, clickableViews);
    }
}
