package com.torrotec.ongoingdrakor.adapter;

import android.content.Context;

import com.torrotec.ongoingdrakor.model.Video;
import com.torrotec.ongoingdrakor.ui.PlayerActivity;

import java.util.List;

/**
 * The favourites as the player's related list: a tap closes the current player and plays the
 * chosen favourite.
 */
public class FavoriteAdapterDetail extends FavoriteAdapter {

    public FavoriteAdapterDetail(List<Video> web, Context context) {
        super(web, context);
    }

    @Override
    void bukaPlayer(int position) {
        // This runs before super.bukaPlayer, so the counting toward the interstitial and playklik
        // 4 still apply to this tap.
        PlayerActivity.fa.finish();
        super.bukaPlayer(position);
    }
}
