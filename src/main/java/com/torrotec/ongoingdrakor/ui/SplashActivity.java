/*
 * Splash screen that checks connectivity, fetches a remote JSON config into Pengaturan's static
 * fields, and opens MenuActivity after three seconds. It also builds interstitial ads from several
 * networks and keeps them in static fields, so the public static Iklaninter can show the one
 * chosen by PENGATURAN_IKLAN. The ads are first built from the Pengaturan values present at
 * onCreate. They are built again in the Volley response once the remote values have been copied
 * in. Without a connection, only a dialog offering to close the activity is shown and no timer
 * starts.
 */
package com.torrotec.ongoingdrakor.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.torrotec.ongoingdrakor.R;
import com.torrotec.ongoingdrakor.config.Pengaturan;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

   private  String TAG = SplashActivity.class.getSimpleName();
    /**
     * Static so Iklaninter can reach the ads without a SplashActivity instance; the response
     * handler replaces the Google and FAN ads with new ones.
     */
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public static InterstitialAd interstitialAd;
    public static AppLovinInterstitialAdDialog interstitialAdlovin;
    public static AppLovinAd loadedAd;
    /**
     * Kept so the rebuilt FAN ad in loadUrlData gets the same listener, including the reload after
     * dismissal.
     */
    private InterstitialAdListener fanListener;
    private ProgressDialog progressDialog;
    /**
     * "1" shows the Google interstitial if it is loaded, otherwise starts a load so a later call
     * can show it; "2" does the same for FAN with a null guard; "4" shows the AppLovin ad; any
     * other value, including "3", does nothing. Values "1" and "4" require onCreate to have run.
     */
    public static void Iklaninter(){
        if (Pengaturan.PENGATURAN_IKLAN.equals("1")) {
            StartAppAd.disableSplash();
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }else if (Pengaturan.PENGATURAN_IKLAN.equals("2")) {
            StartAppAd.disableSplash();
            // The next ad is loaded once this one is dismissed, so the ready ad is not dropped.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }else if (Pengaturan.PENGATURAN_IKLAN.equals("4")) {
            // loadedAd holds the ad from the AppLovin load that onCreate started, once it has
            // arrived.
            interstitialAdlovin.showAndRender(loadedAd);
            StartAppAd.disableSplash();

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AudienceNetworkInitializeHelper.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);
        AdSettings.setTestMode(Pengaturan.TESTMODE_FAN);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        setContentView(R.layout.activity_splash);
        // The timer runs only when connected and finishes after 3,000 ms whether or not the config
        // request has answered; loadUrlData runs first, so progressDialog already exists when
        // onFinish dismisses it.
        if (checkConnectivity()) {
            loadUrlData();
            new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long arg0) {
                }
                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                    Intent b = new Intent(getBaseContext(), MenuActivity.class);
                    startActivity(b);
                    finish();
                }
            }.start();
        }else
            konekp();


        // These use Pengaturan as it stands at onCreate; loadUrlData builds them again once the
        // remote config has answered.
        if (Pengaturan.PENGATURAN_IKLAN.equals("3")) {
            StartAppSDK.init(this, Pengaturan.STARTAPPID, true);
            StartAppAd.disableSplash();

        }
        // Built whatever PENGATURAN_IKLAN says, so every network's ad is loaded and Iklaninter can
        // switch between them.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Pengaturan.INTER);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // A failed load leaves loadedAd unchanged.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });
        // Created before any ad may have arrived; the ad to show is passed later through
        // showAndRender.
        interstitialAdlovin= AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);

        // Built with the current FAN_INTER; a dismissed ad is followed by the next load.
        interstitialAd = new InterstitialAd(this, Pengaturan.FAN_INTER);
        interstitialAd.setAdListener(fanListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        // The first FAN load; later loads come from onInterstitialDismissed or Iklaninter.
        interstitialAd.loadAd();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Volley calls both listeners on the main thread, and each dismisses the progress dialog.
     * Success copies the config into Pengaturan and rebuilds the ads; failure leaves the ads as
     * onCreate built them.
     */
    private void loadUrlData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        String url = "https://config.example/epickagain/drakorsub.json";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("Iklan");

                            // Each entry overwrites the same fields, so with several entries in
                            // "Iklan" the last one parsed wins.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject iklanObject = jsonArray.getJSONObject(i);

                                String status = iklanObject.getString("status");
                                String link = iklanObject.getString("link");
                                String appid= iklanObject.getString("appid");
                                String admobappid= iklanObject.getString("admobappid");
                                String interid= iklanObject.getString("interid");
                                String nativid= iklanObject.getString("nativeid");
                                String  pengaturan_iklan= iklanObject.getString("pengaturan_iklan");
                                int interval = iklanObject.getInt("interval");
                                String startappid= iklanObject.getString("startappid");
                                int version_app = iklanObject.getInt("version_app");
                                String deskripsiUpdate = iklanObject.getString("deskripsi_update");
                                String linkUpdate = iklanObject.getString("link_update");
                                String fan_inter = iklanObject.getString("fan_inter");
                                String fan_banner_native = iklanObject.getString("fan_banner_native");
                                String  hpk = iklanObject.getString("hpk");
                                // The assignments come after all reads of the entry, so a missing
                                // key throws before any of that entry's fields are written;
                                // earlier entries stay copied and the loop stops.
                                Pengaturan.PENGATURAN_IKLAN = pengaturan_iklan;
                                Pengaturan.STATUS =status;
                                Pengaturan.LINK =link;
                                Pengaturan.APPID =appid;
                                Pengaturan.ADMOBAPPID =admobappid;
                                Pengaturan.INTER =interid;
                                Pengaturan.NATIV =nativid;
                                Pengaturan.DESKRIPSI_UPDATE= deskripsiUpdate;
                                Pengaturan.LINK_UPDATE = linkUpdate;
                                Pengaturan.STARTAPPID = startappid;
                                Pengaturan.INTERVAL = interval;
                                Pengaturan.VERSI_JSON = version_app;
                                Pengaturan.FAN_INTER= fan_inter;
                                Pengaturan.FAN_BANNER_NATIVE= fan_banner_native;
                                Pengaturan.HPK = hpk;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after the catch, so the ads are rebuilt even when parsing failed,
                        // using whatever Pengaturan holds by then.
                        if (Pengaturan.PENGATURAN_IKLAN.equals("3")) {
                            StartAppSDK.init(SplashActivity.this, Pengaturan.STARTAPPID, true);
                            StartAppAd.disableSplash();
                        }
                        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(SplashActivity.this);
                        mInterstitialAd.setAdUnitId(Pengaturan.INTER);
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        // The new FAN ad replaces the static reference that Iklaninter uses, and
                        // it is given a load of its own.
                        interstitialAd = new InterstitialAd(SplashActivity.this, Pengaturan.FAN_INTER);
                        interstitialAd.setAdListener(fanListener);
                        interstitialAd.loadAd();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        });


        // A new request queue is created each time this method runs.
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        requestQueue.add(stringRequest);
    }



    private boolean checkConnectivity() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // True only when an active network exists and reports itself both connected and available.
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * "Yes" finishes the activity. "No", or cancelling, only closes the dialog and leaves the
     * splash open with no timer or request running.
     */
    private void konekp() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(true);
        dialog.setIcon(R.mipmap.ic_launcher);
        dialog.setTitle("Failed load data!");
        dialog.setMessage("Please active your internet connection");
        dialog.setInverseBackgroundForced(true);
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });
        dialog.setNegativeButton("No",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

}
