package com.calrevex.locator.callerlocation.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the app's chosen language to a context. getLocale names the language a context really
 * uses (in English, as AppPreferences keeps LOCALE), so screens can compare the two and restart
 * when they differ.
 */
public class LocaleHelper {

    /**
     * Returns a context whose resources use the given language code (for example "en", "ar",
     * "in"), and makes that language the JVM default. A null or empty code leaves the context as
     * it is.
     */
    public static Context setLocale(Context context, String code) {
        if (code == null || code.trim().isEmpty()) {
            return context;
        }
        Locale locale = new Locale(code.trim());
        Locale.setDefault(locale);

        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        return context.createConfigurationContext(configuration);
    }

    /**
     * The English name of the language of the context's configuration, e.g. "English".
     */
    public static String getLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = configuration.getLocales().isEmpty() ? Locale.getDefault() : configuration.getLocales().get(0);
        return locale.getDisplayLanguage(Locale.ENGLISH);
    }
}
