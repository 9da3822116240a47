package com.torrotec.ongoingdrakor.ui;

import androidx.appcompat.app.AppCompatActivity;

public class MenuActivity extends AppCompatActivity {

    /** Which list the player reads: 1 home, 2 search, 3 category, 4 favourites, 5 related. */
    public static int playklik;
}
