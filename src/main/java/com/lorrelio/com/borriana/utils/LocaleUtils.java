package com.lorrelio.com.borriana.utils;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps one locale for the whole app, so strings loaded through any context use the same
 * language.
 */
public class LocaleUtils {

    private static Locale locale;

    public static void setLocale(Locale newLocale) {
        locale = newLocale;
        if (locale != null) {
            Locale.setDefault(locale);
        }
    }

    /** Applies the stored locale (if any) to a copy of the configuration and to the app's resources. */
    public static void updateConfiguration(Application application, Configuration configuration) {
        if (locale == null) {
            return;
        }
        Configuration config = new Configuration(configuration);
        config.setLocale(locale);
        Resources resources = application.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
