/*
 * Feeds the main RecyclerView of videos from a static list of Video objects, showing every entry.
 * Each Video's view type chooses between a video card and a native ad card, but only when
 * PENGATURAN_IKLAN is "1". Native ad rows load their ad once, when their holder is built. Tapping
 * a thumbnail records the video's category name in the static kodecat, starts PlayerActivity with
 * the tapped position and advances the interstitial counter shared through Pengaturan.
 */
package com.torrotec.ongoingdrakor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrotec.ongoingdrakor.R;
import com.torrotec.ongoingdrakor.config.Pengaturan;
import com.torrotec.ongoingdrakor.config.SharedPreference;
import com.torrotec.ongoingdrakor.model.Video;
import com.torrotec.ongoingdrakor.ui.MenuActivity;
import com.torrotec.ongoingdrakor.ui.PlayerActivity;
import com.torrotec.ongoingdrakor.ui.SplashActivity;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {

    /**
     * Static, so building another VideoAdapter swaps the list for every instance. The position
     * extra sent to PlayerActivity is an index into it.
     */
    public static List<Video> webLists;
    /**
     * Category name of the most recently tapped video, written on each thumbnail tap and kept
     * until the next one. It is static, so it is readable as VideoAdapter.kodecat without an
     * adapter instance.
     */
    public static String kodecat;
    public Context context;
    SharedPreference sharedPreference;
    private final int VIEW_ITEM = 0;
    private final int VIEW_ADS = 1;

    public VideoAdapter(List<Video> web,Context context) {
        webLists = web;
        this.context = context;
        sharedPreference = new SharedPreference();
    }
    /**
     * Unlike the related list's holder, this one has no clickable card, so only the thumbnail
     * starts playback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView judul_vid;
        public TextView deskripsi;
        public ImageView gambar_vid;
        public ViewHolder(View itemView) {
            super(itemView);
            judul_vid = itemView.findViewById(R.id.txtJudul);
            deskripsi = itemView.findViewById(R.id.txtDes);
            gambar_vid = itemView.findViewById(R.id.gbrvideo);
        }
    }
    /**
     * Builds and requests its native ad in the constructor. The card is hidden if the request
     * fails and shown when it succeeds.
     */
    public class AdmobNativeHolder extends RecyclerView.ViewHolder {
        private CardView iklannative;
        public AdmobNativeHolder(View view) {
            super(view);
            iklannative = view.findViewById(R.id.iklannative);
            loadNativeAd(view);
        }
        private void loadNativeAd(final View view) {
            // Pengaturan.NATIV is the ad unit id for the loader.
            AdLoader.Builder builder = new AdLoader.Builder(context, Pengaturan.NATIV);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().build();
                    TemplateView template = view.findViewById(R.id.my_template);
                    template.setStyles(styles);
                    template.setNativeAd(unifiedNativeAd);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    iklannative.setVisibility(View.GONE);
                }
                @Override
                public void onAdLoaded() {
                    iklannative.setVisibility(View.VISIBLE);
                }
            }).withNativeAdOptions(new
                    NativeAdOptions.Builder()
                    .build());

            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Under setting "1", view type 1 gets the iklan_native_admob layout. Under any other
        // setting every row, whatever its type, is bound as a video card.
        if (Pengaturan.PENGATURAN_IKLAN.equals("1")) {
            if (viewType == VIEW_ITEM) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.videolist, parent, false);
                return new ViewHolder(v);
            } else if (viewType == VIEW_ADS) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.iklan_native_admob, parent, false);
                return new AdmobNativeHolder(v);
            }
        }else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.videolist, parent, false);
            return new ViewHolder(view);
        }
        // Reached only under setting "1" for a view type other than 0 or 1.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Native ad rows are skipped; their content comes from the ad load started in their
        // constructor.
        if(holder instanceof ViewHolder){
            final Video video = webLists.get(position);

            final ViewHolder holders = (ViewHolder)holder;
            holders.judul_vid.setText(video.getJudul());
            holders.deskripsi.setText(video.getDes_vid());
            Picasso.get()
                    .load(video.getGambar_url())
                    .into(holders.gambar_vid);

            holders.gambar_vid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes 1 into MenuActivity.playklik before PlayerActivity starts.
                    MenuActivity.playklik = 1;
                    // Taken from the Video captured at bind time, so it matches the row that was
                    // drawn.
                    kodecat = video.getNama_cat();
                    Intent intent = new Intent (context, PlayerActivity.class);
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                    // A tap shows an interstitial and resets to 0 once the shared counter has
                    // reached INTERVAL; otherwise it adds one. With INTERVAL 2 and counter 0, taps
                    // one and two raise it to 2 and the third tap shows the ad.
                    if (Pengaturan.counter >= Pengaturan.INTERVAL) {
                        if (Pengaturan.PENGATURAN_IKLAN.equals("1")) {
                            // When the interstitial is not ready, this tap only requests a load,
                            // and the counter is still reset.
                            if (SplashActivity.mInterstitialAd.isLoaded()) {
                                SplashActivity.mInterstitialAd.show();
                            } else {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                SplashActivity.mInterstitialAd.loadAd(adRequest);
                            }
                        } else if (Pengaturan.PENGATURAN_IKLAN.equals("2")) {
                            if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isAdLoaded()) {
                                SplashActivity.interstitialAd.show();
                            } else if (SplashActivity.interstitialAd != null) {
                                SplashActivity.interstitialAd.loadAd();
                            }
                        } else if (Pengaturan.PENGATURAN_IKLAN.equals("4")) {
                            SplashActivity.interstitialAdlovin.showAndRender(SplashActivity.loadedAd);
                        } else if (Pengaturan.PENGATURAN_IKLAN.equals("3")) {
                            StartAppAd.showAd(context);
                        }
                        // Resets even when the setting matched no branch, so no ad carries over to
                        // the next tap.
                        Pengaturan.counter = 0;
                    } else {
                        Pengaturan.counter++;
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
            // Unlike the related list, there is no cap here: every entry becomes a row.
            return webLists.size();

    }
    @Override
    public int getItemViewType(int position) {
            // The Video's own type decides the row kind, so ad rows come from Video entries that
            // report type 1 at those positions.
            return webLists.get(position).getViewType();
    }
}
