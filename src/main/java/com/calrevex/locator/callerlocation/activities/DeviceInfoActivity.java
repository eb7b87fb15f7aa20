/*
 * Shows device details in two swipeable tabs, status first and hardware second, in the language
 * the user picked. attachBaseContext turns the stored language name into a locale code before any
 * resources load. onCreate then fills a pager adapter with the two fragments, links the tab bar to
 * the pager and stretches the tabs to equal widths.
 */
package com.calrevex.locator.callerlocation.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.adapters.TabPagerAdapter;
import com.calrevex.locator.callerlocation.databinding.ActivityDeviceInfoBinding;
import com.calrevex.locator.callerlocation.fragments.HardwareInfoFragment;
import com.calrevex.locator.callerlocation.fragments.StatusInfoFragment;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;

public class DeviceInfoActivity extends AppCompatActivity {

    ActivityDeviceInfoBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Matching is exact and case-sensitive, so a stored name applies a locale only when it
        // equals one of these labels character for character, such as "CZech". A null value would
        // make the string switch throw NullPointerException. Every branch calls super exactly
        // once.
        switch (AppPreferences.getLANGUAGE()) {
            case "Arabic":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ar"));
                break;
            case "Afrikaans":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "af"));
                break;
            case "Spanish":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "es"));
                break;
            case "Thai":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "th"));
                break;
            case "French":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fr"));
                break;
            case "Italian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "it"));
                break;
            case "German":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "de"));
                break;
            case "Portuguese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "pt"));
                break;
            case "Dutch":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "nl"));
                break;
            case "Russian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ru"));
                break;
            case "Chinese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "zh"));
                break;
            case "Indonesian":
                // "in" is the legacy Java language code for Indonesian.
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "in"));
                break;
            case "Hindi":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "hi"));
                break;
            case "Greek":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "el"));
                break;
            case "English":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"));
                break;
            case "Korean":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ko"));
                break;
            case "Vietnamese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "vi"));
                break;
            case "CZech":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "cs"));
                break;
            case "Malay":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ms"));
                break;
            case "Japanese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ja"));
                break;
            case "Norwegian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "no"));
                break;
            case "Persian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fa"));
                break;
            default:
                // unknown language: keep the base context so the activity can still start
                super.attachBaseContext(newBase);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceInfoBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);



        // Fragments are added in tab order, and the second argument becomes each tab's title.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.addFragment(new StatusInfoFragment(), getString(R.string.status_info));
        tabPagerAdapter.addFragment(new HardwareInfoFragment(), getString(R.string.hardware_info));
        binding.viewPager.setAdapter(tabPagerAdapter);




        // Creates one tab per pager page from the adapter titles, so it has to run before the
        // width adjustment below.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.backBtn.setOnClickListener(v -> onBackPressed());



        allotEachTabWithEqualWidth(binding.tabLayout);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Treats the TabLayout's first child as the strip that holds one view per tab with
     * LinearLayout params. Giving each tab weight 1 splits the strip width evenly, so with two
     * tabs each takes half.
     */
    private void allotEachTabWithEqualWidth(TabLayout tabLayout) {

        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = slidingTabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
            layoutParams.weight = 1; // Divide the available space equally among all tabs
            tab.setLayoutParams(layoutParams);
        }
    }

}
