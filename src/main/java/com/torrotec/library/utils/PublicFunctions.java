package com.torrotec.library.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PublicFunctions {

    /**
     * True when the app may read the device's storage; otherwise asks the user for it and
     * returns false.
     */
    public static boolean checkAccessStoragePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous. The answer reaches onRequestPermissionsResult with request
        // code 1, so this call returns false even if the user then grants it.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        return false;
    }
}
