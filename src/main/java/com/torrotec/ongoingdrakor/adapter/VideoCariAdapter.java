/*
 * Feeds the search results list. getFilter narrows the full list in webLists into mFilteredList,
 * and every other method reads mFilteredList. Both lists are static and start out as the same
 * object, so until a filter runs the adapter shows the full list. Each row is a video card.
 * Tapping its thumbnail or card records the category name in kodecat, starts PlayerActivity with
 * the row's position in the filtered list, and advances the interstitial counter shared through
 * Pengaturan.
 */
package com.torrotec.ongoingdrakor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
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
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

public class VideoCariAdapter extends RecyclerView.Adapter {

    /**
     * Unfiltered source for every search; each filter pass reads it, and nothing here modifies it.
     */
    public static ArrayList<Video> webLists;
    private final int VIEW_ITEM = 0;
    private final int VIEW_ADS = 1;
    public Context context;
    /**
     * Rows currently shown. publishResults replaces this list rather than editing it, and it is
     * webLists itself when the query is empty.
     */
    public static ArrayList<Video> mFilteredList;
    /**
     * Category name of the last tapped result, overwritten on every tap.
     */
    public static String kodecat;

    public VideoCariAdapter(ArrayList<Video> video, Context context) {
        webLists = video;
        this.context = context;
        // Starting with the same list means the adapter shows everything before any query is
        // entered.
        mFilteredList = webLists;
        sharedPreference = new SharedPreference();
    }
    SharedPreference sharedPreference;

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView judul_vid;
        public TextView deskripsi;
        public ImageView gambar_vid;
        public CardView klikdetail;
        public ViewHolder(View itemView) {
            super(itemView);
            judul_vid = itemView.findViewById(R.id.txtJudul);
            deskripsi = itemView.findViewById(R.id.txtDes);
            gambar_vid = itemView.findViewById(R.id.gbrvideo);
            klikdetail = itemView.findViewById(R.id.detailklik);
        }
    }

    /**
     * getItemViewType is not overridden, so viewType is always 0 and every row uses the video card
     * layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.videodetailist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always true here, since onCreateViewHolder builds only ViewHolder instances.
        if(holder instanceof ViewHolder){
            // Reads the filtered list, so position is an index into the current results, not into
            // webLists.
            final Video video = mFilteredList.get(position);
            final ViewHolder holders = (ViewHolder)holder;
            holders.judul_vid.setText(video.getJudul());
            holders.deskripsi.setText(video.getDes_vid());

            Picasso.get()
                    .load(video.getGambar_url())
                    .into(holders.gambar_vid);
            holders.gambar_vid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The category is read from mFilteredList at tap time rather than from the
                    // bound video, so it follows whichever list is current when the tap happens.
                    kodecat = mFilteredList.get(position).getNama_cat();
                    // Writes 2 into MenuActivity.playklik before PlayerActivity starts. The
                    // position extra below is the index in the filtered results.
                    MenuActivity.playklik = 2;
                    Intent intent = new Intent (context, PlayerActivity.class);
                    intent.putExtra("position", position);
                    context.startActivity(intent);


                    // With INTERVAL 1 and counter 0, the first tap raises the counter to 1, and
                    // the second shows an interstitial and resets it to 0.
                    if (Pengaturan.counter >= Pengaturan.INTERVAL) {
                        if (Pengaturan.PENGATURAN_IKLAN.equals("1")) {
                            // An unready interstitial is only asked to load on this tap; the
                            // counter still resets.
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
                        Pengaturan.counter = 0;
                    } else {
                        Pengaturan.counter++;
                    }
                }
            });
            // The card body behaves like the thumbnail: same category capture, player launch and
            // ad counting.
            holders.klikdetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    kodecat = mFilteredList.get(position).getNama_cat();
                    MenuActivity.playklik = 2;
                    Intent intent = new Intent (context, PlayerActivity.class);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    if (Pengaturan.counter >= Pengaturan.INTERVAL) {
                        if (Pengaturan.PENGATURAN_IKLAN.equals("1")) {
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
        // Counts the filtered results, so a query with no match gives an empty list.
        return mFilteredList.size();
    }
    /**
     * The class does not declare Filterable, so this is a plain method. Calling filter(query) on
     * the returned Filter runs performFiltering off the main thread and then publishResults on it.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lowercasing both the query and the fields makes the match case-insensitive:
                // "love" and "LOVE" both match a title "First Love".
                String charString = charSequence.toString().toLowerCase();
                ArrayList<Video> hasilCari;
                // An empty query returns the original webLists object, restoring the full list.
                if (charString.isEmpty()) {
                    hasilCari = webLists;
                } else {
                    ArrayList<Video> filteredList = new ArrayList<>();
                    for (Video model : webLists) {
                        // A video is kept if the query is a substring of its title or of its
                        // description, and webLists order is preserved.
                        if (model.getJudul().toLowerCase().contains(charString) || model.getDes_vid().toLowerCase().contains(charString)) {
                            filteredList.add(model);
                        }
                    }
                    hasilCari = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = hasilCari;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence , FilterResults filterResults) {
                // The list swap and the refresh happen together on the main thread, so the
                // RecyclerView rebinds every row against the new results.
                mFilteredList = (ArrayList<Video>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
