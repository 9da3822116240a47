/*
 * Keeps the favourites as one Gson JSON array under a fixed key in a private preferences file; add
 * and remove each read the whole list, change it and write it all back.
 */
package com.torrotec.ongoingdrakor.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torrotec.ongoingdrakor.model.Video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the favourite videos as one JSON list in the app's SharedPreferences.
 */
public class SharedPreference {
    public static final String PREFS_NAME = "DRAKOR_APP";
    public static final String FAVORITES = "Video_Favorite";

    private void saveFavorites(Context context, List<Video> favorites) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a following getFavorites sees the new list.
        settings.edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }

    public void addFavorite(Context context, Video video) {
        List<Video> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<>();
        // No duplicate check: adding a video already saved stores it twice.
        favorites.add(video);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, Video video) {
        ArrayList<Video> favorites = getFavorites(context);
        if (favorites != null) {
            // Matches by Video.equals, which compares ids, and drops only the first match.
            favorites.remove(video);
            saveFavorites(context, favorites);
        }
    }

    /** The saved favourites, or null when none were ever saved. */
    public ArrayList<Video> getFavorites(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!settings.contains(FAVORITES))
            return null;
        Video[] favoriteItems = new Gson().fromJson(settings.getString(FAVORITES, null), Video[].class);
        // The fixed-size list from Arrays.asList is copied so callers can add and remove.
        return new ArrayList<>(Arrays.asList(favoriteItems));
    }
}
