/*
 * Reads and writes app settings in one private SharedPreferences file named by
 * Properties.prefFileName. The stored settings cover theme, onboarding, personalization and
 * premium state, plus plain int, string and boolean keys. Each instance opens that file from the
 * context it is given, and getInstance builds a new instance on every call. Writes go through
 * apply, so the in-memory values change at once and reach disk later.
 */
package com.landaren.cricuttoolbox.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value settings kept in the app's shared preferences file.
 */
public class LocalStorage {

    public static final String lightTheme = "light";
    public static final String darkTheme = "dark";
    public static final String APP_OPEN_TIME = "AppOpenTime";

    private static final String onBoardingDoneKey = "isOnBoardingDone";
    private static final String personalizedCategoriesKey = "personalizedCategories";
    private static final String isPersonalizedKey = "isPersonalized";

    private final SharedPreferences preferences;

    public LocalStorage(Context context) {
        preferences = context.getSharedPreferences(Properties.prefFileName, Context.MODE_PRIVATE);
    }

    /**
     * Instances hold nothing but the preferences handle, so any two instances read and write the
     * same stored values.
     */
    public static LocalStorage getInstance(Context context) {
        return new LocalStorage(context);
    }

    /**
     * The key under which the chosen theme is stored.
     */
    public static String isTheme() {
        return "isTheme";
    }

    /**
     * lightTheme, darkTheme, or "" while the user has chosen none.
     */
    public String getCurrentTheme() {
        return preferences.getString(isTheme(), "");
    }

    public boolean getIsOnBoardingDone() {
        return preferences.getBoolean(onBoardingDoneKey, false);
    }

    public void setOnboardingDone() {
        putBoolean(onBoardingDoneKey, true);
    }

    public void storePersonalizedCategories(String categories) {
        putString(personalizedCategoriesKey, categories);
    }

    public String getPersonalizedCategories() {
        return preferences.getString(personalizedCategoriesKey, "");
    }

    public boolean isPersonalized() {
        // Defaults to true, so a fresh install counts as personalized until
        // setIsPersonalized(false) is stored.
        return preferences.getBoolean(isPersonalizedKey, true);
    }

    public void setIsPersonalized(boolean personalized) {
        putBoolean(isPersonalizedKey, personalized);
    }

    public boolean getPremiumStatus() {
        // Shares Properties.proKey with storePremiumStatus, so both touch the same entry; with
        // nothing stored it reads false.
        return preferences.getBoolean(Properties.proKey, false);
    }

    public void storePremiumStatus(boolean premium) {
        putBoolean(Properties.proKey, premium);
    }

    /**
     * -1 when nothing is stored under key.
     */
    public int getInt(String key) {
        return preferences.getInt(key, -1);
    }

    public void putInt(String key, int value) {
        // apply returns before the value reaches disk, yet a read right after already sees it
        // because the in-memory map is updated first.
        preferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Returns false both for a stored false and for a missing key, so the two cases can't be told
     * apart.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
