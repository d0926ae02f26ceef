/*
 * Keeps shared app state in static fields, such as working bitmaps, ad unit ids and the last
 * context, and drives Google and Facebook ads. The loaders create ads and start loading them into
 * static fields. ShowAdvertisment later shows an interstitial, using a counter kept in its own
 * preferences file. Both interstitial loaders must have run before ShowAdvertisment reaches its
 * show step, because it dereferences both fields. Closing either interstitial starts a fresh load
 * with the context stored in con by the Google or rewarded loader.
 */
package com.as.boysphotoeditor.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class UtilsFile {

    public static Bitmap mainBitmap, FinalmainBitmap, secondmainBitmap, thirdmainBitmap, fourthmainBitmap;

    public static String AppId = "131", GoogleBanner = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID",
            GoogleInterstitial = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_UNIT_ID";

    public static String
            FbBanner = "YOUR_FB_BANNER_PLACEMENT_ID",
            FbLargeBanner = "YOUR_FB_BANNER_PLACEMENT_ID",
            FbInterstitial = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID",
            deviceVersion, deviceName, timezone, appFolder = "NaturePhotoFrame", GoogleRewarded = "ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_UNIT_ID";

    public static RewardedVideoAd mRewardedVideoAd;

    /**
     * Set by loadVideoAdv and loadGoogleAdvertisment. The Facebook dismiss callback also reads it
     * when it reloads.
     */
    public static Context con;

    /**
     * Ad counter preferences, stored in a file separate from SettingValue's and opened by
     * createPref.
     */
    public static SharedPreferences Preference;
    public static SharedPreferences.Editor editor;
    public static final String AdvSettingsName = "PHOTOFRAME";
    public static InterstitialAd interstitialAd;

    public static AdRequest adRequest;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;


    /**
     * Checks Wi-Fi, then mobile, then the active network, and returns true on the first that
     * reports connected. The last check covers other network types. With no connected network it
     * returns false.
     */
    public static boolean hasConnection(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        }

        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetwork != null && mobileNetwork.isConnected()) {
            return true;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }

        return false;
    }


    /**
     * Reopens the file and replaces the static editor on each call. ShowAdvertisment calls it
     * every time, so Preference is set before it is read there.
     */
    public static void createPref(Context con) {
        Preference = con.getSharedPreferences(AdvSettingsName, Context.MODE_PRIVATE);
        editor = Preference.edit();
    }


    // Shows an interstitial on every second call, preferring the Facebook ad when it is loaded.
    public static void ShowAdvertisment(Context con) {
        createPref(con);

        // AdvFlag defaults to 1 when absent. From an empty file, call one reads 1 and stores 2.
        // Call two reads 2, stores 1 and shows an ad. Call three repeats call one.
        int position = Preference.getInt("AdvFlag", 1);

        if (position == 2) {
            editor.putInt("AdvFlag", 1);
            editor.commit();

            // The Google interstitial is the fallback whenever the Facebook one has not finished
            // loading.
            if (interstitialAd.isAdLoaded())
                interstitialAd.show();
            else
                mInterstitialAd.show();


        } else {
            position++;
            editor.putInt("AdvFlag", (position));
            editor.commit();
        }


    }


    /**
     * Requests a rewarded video with SettingValue's key and shows it as soon as it loads, so
     * calling this leads straight to a display, not to a preload.
     */
    public static void loadVideoAdv(Context c) {
        con = c;

        // Creates the settings singleton if needed. videoAdvKey must already have been filled by
        // loadSettingValue.
        SettingValue.getInstance(con);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(con);

        mRewardedVideoAd.loadAd(SettingValue.videoAdvKey, new AdRequest.Builder().build());

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e("VIDEOADV", "Load");

                mRewardedVideoAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // A failed load is only logged. No retry is made.
                Log.e("VIDEOADV", "Fail");

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

    }

    /**
     * Shows only a loaded video. loadVideoAdv must have set mRewardedVideoAd first, or the
     * isLoaded call throws a NullPointerException.
     */
    public static void showVideo() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }


    /**
     * Builds a new Google interstitial whose unit id comes from SettingValue.interstitialAdvKey,
     * which loadSettingValue copies from GoogleInterstitial.
     */
    public static void loadGoogleAdvertisment(final Context con) {

        // Stored so the close callbacks can reload later without a context of their own.
        UtilsFile.con = con;

        SettingValue.getInstance(con);

        // Each call replaces the earlier interstitial object, so ShowAdvertisment always uses the
        // most recent one.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(con);
        mInterstitialAd.setAdUnitId(SettingValue.interstitialAdvKey);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                loadGoogleAdvertisment(UtilsFile.con);

            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
        mInterstitialAd.loadAd(adRequest);


    }


    /**
     * Creates a Facebook interstitial for the FbInterstitial placement and starts loading it. The
     * new object replaces any earlier one in interstitialAd.
     */
    public static void loadFacebookAdvertisment(final Context con) {

        interstitialAd = new InterstitialAd(con, FbInterstitial);
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                // Load the next interstitial.
                loadFacebookAdvertisment(UtilsFile.con);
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

        // Loading finishes later. ShowAdvertisment checks isAdLoaded before showing this ad, so it
        // may be called before loading ends.
        interstitialAd.loadAd();
    }


}
