package com.lorrelio.com.borriana.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Patterns;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static helpers shared by every screen: server and web page addresses, the language in use,
 * login state and a few small checks.
 *
 * Addresses are settings: the web services base comes from the system property
 * "borriana.server" and the web pages base from "borriana.web" (default getPath() + "/web").
 */
public final class AppUtilites {

    private static final String DEFAULT_SERVER = "http://127.0.0.1:8089";

    /** Default SharedPreferences key holding "ca" or "es". */
    private static final String KEY_LANGUAGE = "language";
    private static final String DEFAULT_LANGUAGE = "ca";

    public static final String twitterProfile = getWebBase() + "/twitter";
    public static final String instagramProfile = getWebBase() + "/instagram";
    public static final String facebookProfile = getWebBase() + "/facebook";
    public static final String youtubeProfile = getWebBase() + "/youtube";
    public static final String web = getWebBase();

    /** Replaces the "VIA" placeholder at the end of the share texts. */
    public static final String shareTextVia = "via Borriana";

    private AppUtilites() {
    }

    /**
     * Base address of the web services, without a trailing slash. Read from the system property
     * "borriana.server" on each call.
     */
    public static String getPath() {
        return stripTrailingSlash(System.getProperty("borriana.server", DEFAULT_SERVER));
    }

    public static String getLanguageInUse(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(KEY_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public static void setLanguageInUse(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString(KEY_LANGUAGE, language).commit();
    }

    public static boolean isLoggedIn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("loggedIn", false);
    }

    public static boolean hasDeferredLogout(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("deferredLogout", false);
    }

    public static boolean isConnectedToNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Lower-case hexadecimal MD5 of the UTF-8 bytes of the text; null counts as "". */
    public static String md5(String text) {
        if (text == null) {
            text = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 not available", e);
        }
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getBimUrl(Context context) {
        return getPageUrl(context, "bim");
    }

    public static String getTrashUrl(Context context) {
        return getPageUrl(context, "trash");
    }

    public static String getAppointmentsUrl(Context context) {
        return getPageUrl(context, "appointments");
    }

    public static String getTourismUrl(Context context) {
        return getPageUrl(context, "tourism");
    }

    public static String getTransparencyUrl(Context context) {
        return getPageUrl(context, "transparency");
    }

    public static String getPlacesUrl(Context context) {
        return getPageUrl(context, "places");
    }

    public static String getPharmaciesUrl(Context context) {
        return getPageUrl(context, "pharmacies");
    }

    public static String getBeachesUrl(Context context) {
        return getPageUrl(context, "beaches");
    }

    public static String getTransportsUrl(Context context) {
        return getPageUrl(context, "transports");
    }

    public static String getCemeteryUrl(Context context) {
        return getPageUrl(context, "cemetery");
    }

    public static String getCultureUrl(Context context) {
        return getPageUrl(context, "culture");
    }

    public static String getSportsUrl(Context context) {
        return getPageUrl(context, "sports");
    }

    /** Web page address: base + "/" + language in use + "/" + page. */
    private static String getPageUrl(Context context, String page) {
        return getWebBase() + "/" + getLanguageInUse(context) + "/" + page;
    }

    /** Base of the web pages, without a trailing slash: property "borriana.web" or getPath() + "/web". */
    private static String getWebBase() {
        return stripTrailingSlash(System.getProperty("borriana.web", getPath() + "/web"));
    }

    private static String stripTrailingSlash(String address) {
        String result = address.trim();
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
