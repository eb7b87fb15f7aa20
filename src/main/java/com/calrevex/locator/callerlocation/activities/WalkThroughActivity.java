/*
 * Runs a three-page onboarding pager that ends with a country picker and then opens MainActivity.
 * The page callback keeps currentPage up to date. The Next button reads it and either advances or,
 * on the last page, shows the country dialog, with an interstitial ad first for users who are not
 * premium. The dialog stores the chosen country code and name in AppPreferences, then, again after
 * an ad for non-premium users, starts MainActivity and finishes this activity. System back is
 * swallowed for the whole screen, so the dialog's button is the only way forward.
 */
package com.calrevex.locator.callerlocation.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hbb20.CountryCodePicker;
import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.databinding.ActivityWalkThroughBinding;
import com.calrevex.locator.callerlocation.utils.AdsHandler;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.InterstitialAdHandler;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;
import com.calrevex.locator.callerlocation.utils.Placements;

import java.util.Arrays;
import java.util.List;

public class WalkThroughActivity extends AppCompatActivity {

    /**
     * Page layouts in display order; the length of this array is the page count used by the
     * adapter, the Next button and the dots.
     */
    private int[] layouts;

    private ActivityWalkThroughBinding binding;
    private String name, nameCode;
    private Dialog dialog;

    /**
     * Index of the selected page; it is written only by the page change callback and read by the
     * Next button.
     */
    private int currentPage = 0;

    @Override
    protected void attachBaseContext(Context base) {
        // The stored language code is applied directly as the locale, so resources in onCreate
        // resolve in that language.
        super.attachBaseContext(LocaleHelper.setLocale(base, AppPreferences.getLANGUAGE_CODE()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWalkThroughBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        layouts = new int[]{
                R.layout.walkthorugh_screen_1,
                R.layout.walkthorugh_screen_2,
                R.layout.walkthorugh_screen_3};

        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        // A limit of 4 exceeds the three pages, so every page stays created once the pager has
        // laid them out.
        binding.viewPager2.setOffscreenPageLimit(4);
        binding.viewPager2.setAdapter(myViewPagerAdapter);
        binding.dotsIndicator.setViewPager2(binding.viewPager2);

        // These codes are compared against the stored language code. A match lays the pager out
        // right to left, so page order and swipe direction follow the reading direction.
        List<String> rtlLanguages = Arrays.asList("ar", "fa", "iw");

        String currentLanguage = AppPreferences.getLANGUAGE_CODE();

        if (rtlLanguages.contains(currentLanguage)) {
            binding.viewPager2.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else
            binding.viewPager2.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        binding.viewPager2.registerOnPageChangeCallback(viewPagerPageChangeCallback);

        // With three layouts, pages 0 and 1 move forward one page, and page 2 leads to the country
        // dialog.
        binding.btnNext.setOnClickListener(v -> {
            // checking for last page
            // if last page the country selection dialog will be shown
            if (currentPage < layouts.length - 1)
                binding.viewPager2.setCurrentItem(currentPage + 1);
            else {

                if (!AppPreferences.isPremium()) {
                    // The dialog opens from the ad handler's callback, so it appears only after
                    // that handler is done with the ad.
                    InterstitialAdHandler.Companion.showInterstitialAd(this,
                            Placements.ad_id_on_boarding_interstitial_admob, () -> {
                                displayCountrySelectionDialog();
                                // The ad handler's callback is a Kotlin function returning Unit,
                                // so the Java lambda returns null.
                                return null;
                            });

                } else {
                    displayCountrySelectionDialog();
                }
            }
        });

        if (!AppPreferences.isPremium()) {

            // Non-premium users get an adaptive banner in adsContainer, with loadingAdTxt passed
            // alongside; the callback only logs the result.
            AdsHandler.INSTANCE.loadAdMobAdaptiveBannerAd(this,
                    binding.adsContainer,
                    binding.adaptiveAdContainer,
                    Placements.ad_id_on_boarding_inline_banner_admob,
                    binding.loadingAdTxt,
                    true,
                    false,
                    false,
                    false, new AdsHandler.AdLoadCallback() {
                        @Override
                        public void onAdLoaded() {
                            Log.d("ads", "Callback: Ad loaded successfully.");
                        }

                        @Override
                        public void onAdFailedToLoad() {
                            Log.d("ads", "Callback: Ad failed to load.");
                        }
                    });
        } else {
            // Premium users never request a banner, and the container takes no space on screen.
            binding.adsContainer.setVisibility(View.GONE);
        }
        // This callback is enabled and does nothing, so every back press is consumed and back
        // cannot leave the walkthrough.
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
    }

    /**
     * Builds a non-cancelable dialog whose only exit is its go-ahead button. That button reads the
     * picker's selection, stores it and moves on to MainActivity.
     */
    private void displayCountrySelectionDialog() {
        dialog = new Dialog(WalkThroughActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_country_selection, null, false);
        TextView goAheadTXT = dialogView.findViewById(R.id.btnGoAhead);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);

        goAheadTXT.setOnClickListener(v -> {
            dialog.dismiss();
            // The picker is read when the button is pressed, so the stored values are the country
            // selected at that moment.
            CountryCodePicker ccp = dialogView.findViewById(R.id.ccp);
            nameCode = ccp.getSelectedCountryNameCode();
            name = ccp.getSelectedCountryName();
            Log.e("UserNameCode", nameCode);
            Log.e("UserCountryName", name);
            // Stored under the keys "UserNameCode" and "UserCountryName"; any reader must use
            // these exact keys.
            AppPreferences.setString("UserNameCode", nameCode);
            AppPreferences.setString("UserCountryName", name);

            if (!AppPreferences.isPremium()) {
                InterstitialAdHandler.Companion.showInterstitialAd(this,
                        Placements.ad_id_main_interstitial_admob, () -> {
                            Intent intent = new Intent(WalkThroughActivity.this, MainActivity.class);
                            startActivity(intent);
                            // Finishing after the start removes the walkthrough, so back from
                            // MainActivity does not return here.
                            finish();
                            return null;
                        });

            } else {
                Intent intent = new Intent(WalkThroughActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }


        });

        if (dialog.getWindow() != null) {
            // A transparent window background lets only the dialog layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Showing is skipped when the activity is already finishing, which can be the case by the
        // time the ad callback runs.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Rebuilds one gray bullet per page and colors the bullet at currentPage dark orange.
     * currentPage must lie between 0 and layouts.length - 1, or the array access throws.
     */
    private void addBottomDots(int currentPage) {
        TextView[] dots = new TextView[layouts.length];

        binding.layoutDots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(ContextCompat.getColor(this, R.color.myGray));
            binding.layoutDots.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[currentPage].setTextColor(ContextCompat.getColor(this, R.color.dark_orange));

    }

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // No Function
        }

    };

    private final ViewPager2.OnPageChangeCallback viewPagerPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            // Runs on each page selection, whether by swipe or by setCurrentItem from the Next
            // button, keeping currentPage in step with the pager.
            currentPage = position;
            binding.dotsIndicator.setVisibility(View.VISIBLE);
            binding.btnNext.setVisibility(View.VISIBLE);
            InterstitialAdHandler.Companion.setInterstitialAdShowing(false);
            Log.d("currentPage", String.valueOf(currentPage));
        }
    };

    /**
     * Serves the static page layouts. Each position is its own view type, so onCreateViewHolder
     * receives the position as viewType and inflates layouts[viewType]. The empty bind step leaves
     * each page as it was inflated.
     */
    private class MyViewPagerAdapter extends RecyclerView.Adapter<MyViewPagerAdapter.ViewHolder> {

        static class ViewHolder extends RecyclerView.ViewHolder {
            ViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(layouts[viewType], parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return layouts.length;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes each page a distinct view type, so a holder built for
            // one layout is never reused for another.
            return position;
        }
    }

}
