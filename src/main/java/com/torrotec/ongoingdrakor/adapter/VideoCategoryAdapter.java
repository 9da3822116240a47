package com.torrotec.ongoingdrakor.adapter;

import android.content.Context;

import com.torrotec.ongoingdrakor.model.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of one category; a tap plays the video from this list (playklik 3).
 */
public class VideoCategoryAdapter extends DaftarVideoAdapter {

    public static ArrayList<Video> webLists;
    public static ArrayList<Video> mFilteredList;

    public VideoCategoryAdapter(ArrayList<Video> video, Context context) {
        super(context);
        webLists = video;
        // Both statics name the same list. The tests read webLists back as the rows shown.
        mFilteredList = webLists;
    }

    @Override
    List<Video> daftar() {
        return mFilteredList;
    }

    @Override
    int playklik() {
        return 3;
    }
}
