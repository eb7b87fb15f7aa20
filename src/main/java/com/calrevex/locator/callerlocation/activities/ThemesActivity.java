/*
 * Shows a three-column grid of theme images and applies the user's saved interface language before
 * the screen is built. The instance initializer fills the list of image file names when the
 * activity object is constructed. attachBaseContext then wraps the base context with a locale
 * chosen from the stored language name. onCreate inflates the layout, attaches a grid layout and
 * hands the name list to ThemesAdapter. Because the list is built before any lifecycle call, it is
 * ready when onCreate passes it on.
 */
package com.calrevex.locator.callerlocation.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calrevex.locator.callerlocation.adapters.ThemesAdapter;
import com.calrevex.locator.callerlocation.databinding.ActivityThemesBinding;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.Constants;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemesActivity extends AppCompatActivity {

    ActivityThemesBinding binding;
    /**
     * Theme image file names in grid order; the adapter receives this same list object in
     * onCreate.
     */
    ArrayList<String> drawableList;
    ThemesAdapter adapter;

    {

        // The order here is the display order, not numeric order: main_theme_20.webp fills the
        // first cell and main_theme_25.webp the last. With 25 entries, the grid has eight full
        // rows of three and a ninth row with one cell.
        drawableList = new ArrayList<>(Arrays.asList(
                "main_theme_20.webp",
                "main_theme_19.webp",
                "main_theme_23.webp",
                "main_theme_24.webp",
                "main_theme_22.webp",
                "main_theme_17.webp",
                "main_theme_1.webp",
                "main_theme_2.webp",
                "main_theme_3.webp",
                "main_theme_4.webp",
                "main_theme_5.webp",
                "main_theme_6.webp",
                "main_theme_7.webp",
                "main_theme_8.webp",
                "main_theme_9.webp",
                "main_theme_10.webp",
                "main_theme_11.webp",
                "main_theme_12.webp",
                "main_theme_13.webp",
                "main_theme_14.webp",
                "main_theme_15.webp",
                "main_theme_16.webp",
                "main_theme_18.webp",
                "main_theme_21.webp",
                "main_theme_25.webp"


        ));
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Maps the stored language name to a language code and attaches a context carrying that
        // locale, so resources loaded in onCreate resolve in that language. Matching is exact and
        // case-sensitive: a stored "French" gives "fr", while "french" falls through to the
        // default branch.
        switch (AppPreferences.getLANGUAGE()) {
            case "Korean":
                super.attachBaseContext(LocaleHelper.setLocale(base, "ko"));
                break;

            case "French":
                super.attachBaseContext(LocaleHelper.setLocale(base, "fr"));
                break;

            case "German":
                super.attachBaseContext(LocaleHelper.setLocale(base, "de"));
                break;

            case "English":
                super.attachBaseContext(LocaleHelper.setLocale(base, "en"));
                break;

            case "Italian":
                super.attachBaseContext(LocaleHelper.setLocale(base, "it"));
                break;

            case "Japanese":
                super.attachBaseContext(LocaleHelper.setLocale(base, "ja"));
                break;


            case "Malay":
                super.attachBaseContext(LocaleHelper.setLocale(base, "ms"));
                break;

            case "Persian":
                super.attachBaseContext(LocaleHelper.setLocale(base, "fa"));
                break;

            case "Portuguese":
                super.attachBaseContext(LocaleHelper.setLocale(base, "pt"));
                break;

            case "Russian":
                super.attachBaseContext(LocaleHelper.setLocale(base, "ru"));
                break;

            case "Spanish":
                super.attachBaseContext(LocaleHelper.setLocale(base, "es"));
                break;

            case "Thai":
                super.attachBaseContext(LocaleHelper.setLocale(base, "th"));
                break;

            case "Afrikaans":
                super.attachBaseContext(LocaleHelper.setLocale(base, "af"));
                break;

            case "Chinese":
                super.attachBaseContext(LocaleHelper.setLocale(base, "zh"));
                break;

            // The label is matched exactly as spelled here, with a capital Z, so the stored name
            // must use the same spelling to select "cs".
            case "CZech":
                super.attachBaseContext(LocaleHelper.setLocale(base, "cs"));
                break;

            case "Arabic":
                super.attachBaseContext(LocaleHelper.setLocale(base, "ar"));
                break;

            case "Hindi":
                super.attachBaseContext(LocaleHelper.setLocale(base, "hi"));
                break;
            case "Indonesian":
                super.attachBaseContext(LocaleHelper.setLocale(base, "in"));
                break;

            case "Dutch":
                super.attachBaseContext(LocaleHelper.setLocale(base, "nl"));
                break;

            case "Norwegian":
                super.attachBaseContext(LocaleHelper.setLocale(base, "no"));
                break;

            case "Greek":
                super.attachBaseContext(LocaleHelper.setLocale(base, "el"));
                break;

            case "Vietnamese":
                super.attachBaseContext(LocaleHelper.setLocale(base, "vi"));
                break;

            default:
                // unknown language: keep the base context so the activity still gets one
                super.attachBaseContext(base);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // setSpanCount replaces the span given to the constructor, so this call decides the column
        // count; both currently give 3.
        layoutManager.setSpanCount(3);
        binding.rvThemes.setLayoutManager(layoutManager);


        // The adapter gets this activity as its context and the same list object built in the
        // initializer.
        adapter = new ThemesAdapter(this, drawableList);
        binding.rvThemes.setAdapter(adapter);
        // The on-screen back arrow goes through the same path as the system back action.
        binding.backBtn.setOnClickListener(v -> onBackPressed());

        // Logs the shared Constants.isThemeClicked flag each time this screen is created, so its
        // value on entry can be checked.
        Log.d("isThemeClicked", String.valueOf(Constants.isThemeClicked));


    }
}
