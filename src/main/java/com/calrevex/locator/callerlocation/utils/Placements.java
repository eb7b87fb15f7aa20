/*
 * Static ad unit ids for each placement, plus a location API key. The fields are public and not
 * final, so other code may assign them at runtime. AppOpenManager reads ad_id_app_open_admob each
 * time fetchAd requests an ad.
 */
package com.calrevex.locator.callerlocation.utils;

public class Placements {



    public static String ad_id_app_open_admob = "";   //AppOpen

    public static String ad_id_main_interstitial_admob = "";   //HomeScreen

    public static String ad_id_exit_interstitial_admob = "";   //AppExit


    public static String ad_id_main_native_admob = "";   //Main

    public static String ad_id_main_inline_banner_admob = ""; //Home
    public static String ad_id_splash_inline_banner_admob = "";
    public static String ad_id_on_boarding_inline_banner_admob = "";
    public static String ad_id_on_boarding_interstitial_admob = "";
    public static String location_api_key = "";
    public static String ad_id_rewarded_admob = "";


}
