/*
 * Static accessors for the app's settings, all stored in one private SharedPreferences file that
 * is fetched through MyApp's context on each call. Each setter writes a single key with apply(),
 * which updates memory at once and saves to disk in the background. Each getter supplies its own
 * default when the key is absent. Named helpers cover language, locale, first launch, background,
 * premium and subscription flags. The generic getters and setters take any key from the caller and
 * share the same file.
 */
package com.calrevex.locator.callerlocation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrevex.locator.callerlocation.activities.MyApp;

public class AppPreferences {

    /**
     * Package-visible, unlike the other keys, so other classes in this package can use these
     * subscription keys directly.
     */
    static final String SUBSCRIPTION_PURCHASE_WEEKLY = "SubscriptionPurchasedWeekly";
    static final String SUBSCRIPTION_PURCHASE_MONTHLY = "SubscriptionPurchasedMonthly";
    static final String SUBSCRIPTION_PURCHASE_YEARLY = "SubscriptionPurchasedYearly";

    private static final String LANGUAGE = "Language";
    private static final String LANGUAGE_CODE = "LanguageCode";
    private static final String LOCALE = "Locale";
    private static final String FIRST_TIME = "IsFirstTime";
    private static final String BACKGROUND = "Background";
    private static final String IS_PREMIUM = "IsPremium";
    private static final String IS_REDMI_DIALOG_SHOWN = "IsRedmiDialogShown";

    private static SharedPreferences getAppSharedPreferences() {
        // Every getter depends on this file name, so renaming it would leave saved values unread
        // and make each getter return its default.
        return MyApp.Companion.getContext().getSharedPreferences("NumberLocatorPreferences",
                Context.MODE_PRIVATE);
    }

    public static void setLANGUAGE(String LANG) {
        getAppSharedPreferences().edit().putString(LANGUAGE, LANG).apply();
    }

    public static String getLANGUAGE() {
        return getAppSharedPreferences().getString(LANGUAGE, "English");
    }


    public static void setLANGUAGE_CODE(String LANG) {
        getAppSharedPreferences().edit().putString(LANGUAGE_CODE, LANG).apply();
    }

    public static String getLANGUAGE_CODE() {
        return getAppSharedPreferences().getString(LANGUAGE_CODE, "en");
    }

    public static void setLOCALE(String LANG) {
        getAppSharedPreferences().edit().putString(LOCALE, LANG).apply();
    }

    public static String getLOCALE() {
        return getAppSharedPreferences().getString(LOCALE, "English");
    }

    public static void setIsFirstTime(boolean is) {
        getAppSharedPreferences().edit().putBoolean(FIRST_TIME, is).apply();
    }

    public static boolean isFirstTime() {
        // Defaults to true, so a fresh install counts as the first launch until
        // setIsFirstTime(false) is stored.
        return getAppSharedPreferences().getBoolean(FIRST_TIME, true);
    }

    public static void setInteger(String key, int value) {
        getAppSharedPreferences().edit().putInt(key, value).apply();
    }

    public static int getInteger(String key) {
        // An unset key yields 10, not 0.
        return getAppSharedPreferences().getInt(key, 10);
    }

    public static void setString(String key, String value) {
        getAppSharedPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // An unset key yields the string "0", never null.
        return getAppSharedPreferences().getString(key, "0");
    }

    /**
     * Generic keys share the file with the named ones, so passing "IsPremium" here writes the same
     * entry that setPremium uses.
     */
    public static void setBoolean(String key, boolean value) {
        getAppSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getAppSharedPreferences().getBoolean(key, false);
    }

    public static String getBackground() {
        return getAppSharedPreferences().getString(BACKGROUND, "paint.png");
    }

    public static void setBackground(String name) {
        getAppSharedPreferences().edit().putString(BACKGROUND, name).apply();
    }

    public static void setSubscriptionPurchaseWeekly(boolean isPurchased) {
        getAppSharedPreferences().edit().putBoolean(SUBSCRIPTION_PURCHASE_WEEKLY, isPurchased).apply();
    }
    public static void setSubscriptionPurchaseMonthly(boolean isPurchased) {
        getAppSharedPreferences().edit().putBoolean(SUBSCRIPTION_PURCHASE_MONTHLY, isPurchased).apply();
    }

    public static void setSubscriptionPurchaseYearly(boolean isPurchased) {
        getAppSharedPreferences().edit().putBoolean(SUBSCRIPTION_PURCHASE_YEARLY, isPurchased).apply();
    }

    /**
     * Stored apart from the three subscription flags, and nothing here derives one from the
     * others. AppOpenManager reads isPremium to skip ads.
     */
    public static void setPremium(boolean isPremium) {
        getAppSharedPreferences().edit().putBoolean(IS_PREMIUM, isPremium).apply();
    }

    // Check if the user has premium access
    public static boolean isPremium() {
        return getAppSharedPreferences().getBoolean(IS_PREMIUM, false);
    }
    public static boolean isRedmiDialogShown() { return getAppSharedPreferences().getBoolean(IS_REDMI_DIALOG_SHOWN, false); }

    public static void setRedmiDialogShown(boolean isShown) {
        getAppSharedPreferences().edit().putBoolean(IS_REDMI_DIALOG_SHOWN, isShown).apply();
    }

    public static boolean isSubscriptionPurchasedWeekly() {
        return getAppSharedPreferences().getBoolean(SUBSCRIPTION_PURCHASE_WEEKLY, false);
    }
    public static boolean isSubscriptionPurchasedMonthly() {
        return getAppSharedPreferences().getBoolean(SUBSCRIPTION_PURCHASE_MONTHLY, false);
    }
    public static boolean isSubscriptionPurchasedYearly() {
        return getAppSharedPreferences().getBoolean(SUBSCRIPTION_PURCHASE_YEARLY, false);
    }
}
