/*
 * Base RecyclerView adapter for the video lists: a subclass supplies the list through daftar() and
 * a code through playklik(), and this class inflates each row, binds its title, description and
 * picture, and opens the player on a tap. bukaPlayer stores the code in MenuActivity.playklik and
 * passes the row index as the "position" extra before starting PlayerActivity, then advances the
 * shared interstitial counter in Pengaturan.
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

import com.squareup.picasso.Picasso;
import com.torrotec.ongoingdrakor.R;
import com.torrotec.ongoingdrakor.config.Pengaturan;
import com.torrotec.ongoingdrakor.model.Video;
import com.torrotec.ongoingdrakor.ui.MenuActivity;
import com.torrotec.ongoingdrakor.ui.PlayerActivity;
import com.torrotec.ongoingdrakor.ui.SplashActivity;

import java.util.List;

/**
 * A plain list of videos: a tap on a row plays its video from the list that playklik() names
 * to the player, and counts toward the interstitial.
 */
abstract class DaftarVideoAdapter extends RecyclerView.Adapter {

    public Context context;

    DaftarVideoAdapter(Context context) {
        this.context = context;
    }

    /** The list that PlayerActivity reads for playklik(). */
    abstract List<Video> daftar();

    /**
     * Code written to MenuActivity.playklik before each player start; FavoriteAdapter returns 4
     * and VideoCategoryAdapter 3.
     */
    abstract int playklik();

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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.videodetailist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Video video = daftar().get(position);
        final ViewHolder holders = (ViewHolder)holder;
        holders.judul_vid.setText(video.getJudul());
        holders.deskripsi.setText(video.getDes_vid());
        Picasso.get()
                .load(video.getGambar_url())
                .into(holders.gambar_vid);
        // One listener serves both the picture and the card, so tapping either opens this row's
        // position.
        View.OnClickListener putar = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bukaPlayer(position);
            }
        };
        holders.gambar_vid.setOnClickListener(putar);
        holders.klikdetail.setOnClickListener(putar);
    }

    void bukaPlayer(int position) {
        // Set before startActivity so the player already knows which list the position extra
        // indexes.
        MenuActivity.playklik = playklik();
        Intent intent = new Intent (context, PlayerActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
        // The counter holds taps since the last interstitial. With INTERVAL 3, three taps raise it
        // to 1, 2 and 3, and the fourth shows the ad and resets it to 0. With the default INTERVAL
        // 0, every tap shows the ad.
        if (Pengaturan.counter >= Pengaturan.INTERVAL) {
            SplashActivity.Iklaninter();
            Pengaturan.counter = 0;
        } else {
            Pengaturan.counter++;
        }
    }

    @Override
    public int getItemCount() {
        return daftar().size();
    }
}
