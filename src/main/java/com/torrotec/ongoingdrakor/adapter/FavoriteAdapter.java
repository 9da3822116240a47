package com.torrotec.ongoingdrakor.adapter;

import android.content.Context;

import com.torrotec.ongoingdrakor.model.Video;

import java.util.List;

/**
 * The saved favourites; a tap plays the video from this list (playklik 4).
 */
public class FavoriteAdapter extends DaftarVideoAdapter {

    /**
     * The field is static, so every reader sees the list of the most recently built favourites
     * adapter.
     */
    public static List<Video> webListsfav;

    public FavoriteAdapter(List<Video> web, Context context) {
        super(context);
        webListsfav = web;
    }

    @Override
    List<Video> daftar() {
        return webListsfav;
    }

    @Override
    int playklik() {
        return 4;
    }
}
