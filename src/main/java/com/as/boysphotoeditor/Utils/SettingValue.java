/*
 * Wraps one app-private SharedPreferences file in a lazily created singleton and copies selected
 * entries into public static fields. getInstance must run first, because it sets the static
 * preferences and editor that every save and get uses, and both are null before then.
 * loadSettingValue then copies stored values, or their defaults, into static fields that other
 * code reads directly.
 */
package com.as.boysphotoeditor.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingValue {

    static Context userContext;

    public static SharedPreferences SettingsPreferences;
    public static SharedPreferences.Editor SettingsEditor;
    public static final String SettingsSharedName = "VIDEOSTATUS";

    static SettingValue instance = null;

    /**
     * The str_ names are preference keys. The unprefixed names declared after them hold the loaded
     * values.
     */
    public static String
            str_RegistrationStatus = "RegistrationStatus",
            str_RateusCount = "RateusCount", str_isRateus = "isRateus",
            str_fcmToken = "fcmToken", str_videoAdvKey = "videoAdvKey",
            videoAdvKey, bannerAdvKey, interstitialAdvKey, fcmToken;
    public static int RateusCount;
    public static Boolean RegistrationStatus, isRateus;

    public SettingValue() {
    }


    /**
     * Each save commits at once, which writes synchronously and returns a success flag that is
     * ignored here.
     */
    public void saveSetting(String key, String value) {
        SettingsEditor.putString(key, value);
        SettingsEditor.commit();
    }

    public void saveSetting(String key, Boolean value) {
        SettingsEditor.putBoolean(key, value);
        SettingsEditor.commit();
    }

    public void saveSetting(String key, int value) {
        SettingsEditor.putInt(key, value);
        SettingsEditor.commit();
    }

    /**
     * This getter is static, unlike the others, so it can be called without the instance, but
     * getInstance must still have set SettingsPreferences.
     */
    public static String getSetting(String key, String value) {
        return SettingsPreferences.getString(key, value);
    }

    public boolean getSetting(String key, boolean value) {
        return SettingsPreferences.getBoolean(key, value);
    }

    public int getSetting(String key, int value) {
        return SettingsPreferences.getInt(key, value);
    }

    /**
     * Missing entries fall back to their defaults, so a fresh install gives false, 0, false and an
     * empty token.
     */
    public void loadSettingValue() {
        RegistrationStatus = getSetting(str_RegistrationStatus, false);
        RateusCount = getSetting(str_RateusCount, 0);
        isRateus = getSetting(str_isRateus, false);
        // The banner and interstitial keys are never read from storage and always come from
        // UtilsFile. The rewarded key uses a stored value when one exists and otherwise
        // UtilsFile.GoogleRewarded.
        bannerAdvKey = UtilsFile.GoogleBanner;
        interstitialAdvKey = UtilsFile.GoogleInterstitial;
        videoAdvKey = getSetting(str_videoAdvKey, UtilsFile.GoogleRewarded);
        fcmToken = getSetting(str_fcmToken, "");
    }

    /**
     * Only the first context is kept. Later calls return the same instance and ignore their
     * argument. The file is opened as private to the app.
     */
    public static SettingValue getInstance(Context c) {
        if (instance == null) {
            userContext = c;
            SettingsPreferences = userContext.getSharedPreferences(SettingsSharedName, Context.MODE_PRIVATE);
            SettingsEditor = SettingsPreferences.edit();
            instance = new SettingValue();
        }
        return instance;
    }

}
