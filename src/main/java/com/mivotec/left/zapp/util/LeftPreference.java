/*
 * Each call fetches its SharedPreferences file through Left's application context, so Left must be
 * set up before any method here runs.
 */
package com.mivotec.left.zapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivotec.left.zapp.app.Left;

/**
 * The teacher's stored profile (strings, "" when absent) and the app's boolean flags, kept apart
 * so that clearing the profile leaves the flags.
 */
public final class LeftPreference {

    private static SharedPreferences getProfile() {
        return Left.getApplicationContext().getSharedPreferences("profile", Context.MODE_PRIVATE);
    }

    private static SharedPreferences getFlags() {
        return Left.getApplicationContext().getSharedPreferences("flags", Context.MODE_PRIVATE);
    }

    public static void addCustomAppProfile(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        getProfile().edit().putString(key, value).apply();
    }

    public static String getCustomAppProfile(String key) {
        return getProfile().getString(key, "");
    }

    public static void clerCusttomAppProfile() {
        getProfile().edit().clear().apply();
    }

    public static void setAppFlag(String key, boolean flag) {
        getFlags().edit().putBoolean(key, flag).apply();
    }

    public static boolean getAppFlag(String key) {
        // A flag that was never set reads as false.
        return getFlags().getBoolean(key, false);
    }
}
