/*
 * Shows a three-column grid of fifteen call-theme drawables and opens VideoActivity with the
 * resource id of the tapped drawable. The screen's locale is set in attachBaseContext from the
 * saved language before any view exists, so every string inflated in onCreate comes out in that
 * language. Non-premium users see a banner at the bottom and an interstitial before each theme
 * opens. Premium users get neither, and the ad container is hidden.
 */
package com.calrevex.locator.callerlocation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.adapters.CallThemeAdapter;
import com.calrevex.locator.callerlocation.databinding.ActivityCallThemesBinding;
import com.calrevex.locator.callerlocation.utils.AdsHandler;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.InterstitialAdHandler;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;
import com.calrevex.locator.callerlocation.utils.Placements;

import java.util.ArrayList;
import java.util.Arrays;

public class CallThemeActivity extends AppCompatActivity {
    ActivityCallThemesBinding binding;
    CallThemeAdapter adapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Maps the saved language name to a language code before the activity's resources are set
        // up. For example, "Spanish" wraps newBase with "es", so layouts inflated later resolve
        // Spanish strings. Names are compared exactly and case-sensitively, so any string not
        // listed falls to the default branch.
        switch (AppPreferences.getLANGUAGE()) {
            case "Chinese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "zh"));
                break;
            case "Hindi":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "hi"));
                break;
            case "English":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"));
                break;
            case "Spanish":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "es"));
                break;
            case "Arabic":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ar"));
                break;
            case "Malay":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ms"));
                break;
            case "French":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fr"));
                break;
            case "Russian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ru"));
                break;
            case "Persian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fa"));
                break;
            case "Portuguese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "pt"));
                break;
            case "German":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "de"));
                break;
            case "Indonesian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "in"));
                break;
            case "Korean":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ko"));
                break;
            case "Vietnamese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "vi"));
                break;
            case "Italian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "it"));
                break;
            case "Japanese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ja"));
                break;
            case "Thai":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "th"));
                break;
            case "CZech":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "cs"));
                break;
            case "Afrikaans":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "af"));
                break;
            case "Norwegian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "no"));
                break;
            case "Dutch":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "nl"));
                break;
            case "Greek":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "el"));
                break;
            default:
                // a language without its own case (e.g. Hebrew, Turkish) takes the saved code
                super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()));
                break;
        }
    }

    /**
     * Drawable ids in display order. The adapter's click reports one of these ids, and with three
     * columns the fifteen entries fill five rows, so index 4 (main_theme_5) sits in row 2, column
     * 2.
     */
    ArrayList<Integer> callThemeList = new ArrayList<>(Arrays.asList(
            R.drawable.main_theme_1, R.drawable.main_theme_2, R.drawable.main_theme_3,
            R.drawable.main_theme_4, R.drawable.main_theme_5, R.drawable.main_theme_6,
            R.drawable.main_theme_7, R.drawable.main_theme_8, R.drawable.main_theme_9,
            R.drawable.main_theme_10,R.drawable.main_theme_11,R.drawable.main_theme_12,
            R.drawable.main_theme_13, R.drawable.main_theme_14, R.drawable.main_theme_15));
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallThemesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The premium check chooses between loading the adaptive banner into adsContainer and
        // removing that container with GONE, which lets the grid take its space.
        if(!AppPreferences.isPremium()){
        AdsHandler.INSTANCE.loadAdMobAdaptiveBannerAd(this, binding.adsContainer, binding.adaptiveAdContainer, Placements.ad_id_main_inline_banner_admob, binding.loadingAdTxt, false);}else{binding.adsContainer.setVisibility(View.GONE);}

        // The constructor already sets three spans, and each row holds three theme tiles.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanCount(3); // 3 columns
        binding.rvThemes.setLayoutManager(layoutManager);

        // themeId is the drawable resource id of the tapped tile. It reaches VideoActivity under
        // the "drawableResourceId" key, so the receiving screen must read that exact key.
        adapter = new CallThemeAdapter(this, callThemeList, themeId -> {
            if(!AppPreferences.isPremium()){
                // For non-premium users the launch happens only in the handler's completion
                // callback, after the interstitial step ends. The lambda returns null because that
                // callback type expects a return value.
                InterstitialAdHandler.Companion.showInterstitialAd(CallThemeActivity.this, Placements.ad_id_main_interstitial_admob, () -> {
                    Intent intent = new Intent(CallThemeActivity.this, VideoActivity.class);
                    intent.putExtra("drawableResourceId", themeId);
                    startActivity(intent);
                    return null;
                });
            }
            else{
                // Premium users skip the ad, and VideoActivity starts at once with the same extra.
                Intent intent = new Intent(CallThemeActivity.this, VideoActivity.class);
                intent.putExtra("drawableResourceId", themeId);
                startActivity(intent);
            }
        });
        binding.rvThemes.setAdapter(adapter);

        // The back button behaves like system back and closes this screen.
        binding.backBtn.setOnClickListener(view -> onBackPressed());


    }
}
