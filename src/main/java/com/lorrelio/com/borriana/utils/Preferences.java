package com.lorrelio.com.borriana.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String values kept in the default SharedPreferences, so the keys written here are the same
 * ones other classes read or clear through PreferenceManager.
 */
public class Preferences {

    private static Preferences instance;

    private final Context context;

    private Preferences(Context context) {
        this.context = context;
    }

    /** One instance per application context (a new application, as in tests, gets a new one). */
    public static synchronized Preferences getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new Preferences(appContext);
        }
        return instance;
    }

    /** The stored value, or "" when the key has none. */
    public String getValue(String key) {
        return getPreferences().getString(key, "");
    }

    public void setValue(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
