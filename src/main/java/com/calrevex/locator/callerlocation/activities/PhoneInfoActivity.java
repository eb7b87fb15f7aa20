/*
 * Menu screen that leads to system information, device information and the phone's data usage
 * settings. The system and device buttons open their activities directly for premium users and
 * otherwise only from the callback of InterstitialAdHandler.showInterstitialAd. The data usage
 * button picks a settings screen by API level and falls back to roaming settings. The language
 * from AppPreferences is applied in attachBaseContext before any view is built, and the permission
 * and activity result callbacks react to the two request codes below.
 */
package com.calrevex.locator.callerlocation.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.calrevex.locator.callerlocation.databinding.ActivityPhoneInfoBinding;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.InterstitialAdHandler;
import com.calrevex.locator.callerlocation.utils.Placements;

public class PhoneInfoActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult, where a result with this code calls Settings.System.canWrite.
     */
    private static final int REQUEST_WRITE_SETTINGS = 1001;
    /**
     * Matched in onRequestPermissionsResult, where a grant with this code opens
     * DeviceInfoActivity.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1002;
    ActivityPhoneInfoBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Uses the same mapping as MyCompassActivity.attachBaseContext: the saved name must match
        // a case exactly, and a null name would make the string switch throw NullPointerException.
        String LANG;
        LANG = AppPreferences.getLANGUAGE();

        switch (LANG) {
            case "English":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "en"));
                break;

            case "Spanish":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "es"));
                break;

            case "Indonesian":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "in"));
                break;

            case "French":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "fr"));
                break;

            case "Hindi":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "hi"));
                break;

            case "Arabic":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "ar"));
                break;

            case "Portuguese":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "pt"));
                break;

            case "Russian":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "ru"));
                break;

            case "German":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "de"));
                break;

            case "Japanese":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "ja"));
                break;

            case "Korean":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "ko"));
                break;

            case "Italian":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "it"));
                break;

            case "CZech":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "cs"));
                break;

            case "Thai":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "th"));
                break;

            case "Vietnamese":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "vi"));
                break;

            case "Malay":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "ms"));
                break;

            case "Afrikaans":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "af"));
                break;

            case "Dutch":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "nl"));
                break;

            case "Greek":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "el"));
                break;

            case "Norwegian":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "no"));
                break;

            case "Persian":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "fa"));
                break;

            case "Chinese":
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, "zh"));
                break;
            default:
                // a language without its own case (e.g. Hebrew, Turkish) takes the saved code
                super.attachBaseContext(com.calrevex.locator.callerlocation.utils.LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is kept in a field and gives the click handlers below their buttons without
        // findViewById.
        binding = ActivityPhoneInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnSystemInfo.setOnClickListener(view -> {
            // Non-premium users see an interstitial first, and the screen opens only when the ad
            // handler calls this callback; the callback returns null to satisfy its Kotlin Unit
            // return type.
            if (!AppPreferences.isPremium()) {
                InterstitialAdHandler.Companion.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob, () -> {
                    Intent intent = new Intent(PhoneInfoActivity.this, SystemInfoActivity.class);
                    startActivity(intent);
                    return null;
                });
            } else {
                Intent intent = new Intent(PhoneInfoActivity.this, SystemInfoActivity.class);
                startActivity(intent);
            }
        });

        binding.btnDeviceInfo.setOnClickListener(view -> {
            // Uses the same ad gate as the system info button but leads to DeviceInfoActivity.
            if (!AppPreferences.isPremium()) {
                InterstitialAdHandler.Companion.showInterstitialAd(this, Placements.ad_id_main_interstitial_admob, () -> {
                    Intent intent = new Intent(PhoneInfoActivity.this, DeviceInfoActivity.class);
                    startActivity(intent);
                    return null;
                });
            } else {
                Intent intent = new Intent(PhoneInfoActivity.this, DeviceInfoActivity.class);
                startActivity(intent);
            }
        });

        binding.btnDataUsage.setOnClickListener(view -> {

            // Settings.ACTION_DATA_USAGE_SETTINGS exists from API 28 (P), so older releases go
            // straight to the roaming settings screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                openDataUsageSettings();
            } else {
                openDataUsageSettingsLegacy();
            }

        });

        binding.backBtn.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void hasWriteSettingsPermission() {
        Settings.System.canWrite(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WRITE_SETTINGS) {
            hasWriteSettingsPermission();
        }
    }

    private void openDataUsageSettings() {
        // If no activity handles the data usage screen, the roaming settings are tried. If that
        // fails too, the exception is rethrown wrapped in RuntimeException, which ends the click
        // handler with that error.
        try {
            Intent intent = new Intent(Settings.ACTION_DATA_USAGE_SETTINGS);
            startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                startActivity(intent);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // A denial, or an empty result as from an interrupted request, opens nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(PhoneInfoActivity.this, DeviceInfoActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void openDataUsageSettingsLegacy() {
        // There is no fallback here, unlike openDataUsageSettings, so a missing settings activity
        // throws ActivityNotFoundException from startActivity.
        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        startActivity(intent);
    }
}
