/*
 * Shows a device information screen with total, used and free RAM, internal storage, a secondary
 * external volume and battery state. onCreate fills the RAM and storage sections once. The battery
 * section is filled by a receiver that rewrites its text on each ACTION_BATTERY_CHANGED broadcast
 * until onDestroy unregisters it. The activity's locale comes from mapping the saved language name
 * to a language code, with the saved code as the fallback.
 */
package com.calrevex.locator.callerlocation.activities;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.databinding.ActivitySystemInfoBinding;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;

import java.io.File;

public class SystemInfoActivity extends AppCompatActivity {

    ActivitySystemInfoBinding binding;

    /**
     * Kept as a field so onDestroy can unregister the same receiver instance that was registered.
     */
    BroadcastReceiver batteryReceiver;

    @Override
    protected void attachBaseContext(Context newBase) {

        // Matches the saved language name exactly and case-sensitively, so "CZech" must be stored
        // with that spelling. The name must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (AppPreferences.getLANGUAGE()) {
            case "English":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "en"));
                break;


            case "Arabic":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ar"));
                break;


            case "German":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "de"));
                break;

            case "Italian":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "it"));
                break;

            case "Chinese":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "zh"));
                break;

            case "Japanese":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ja"));
                break;

            case "French":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fr"));
                break;

            case "Spanish":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "es"));
                break;

            case "Afrikaans":
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "af"));
                break;
            case "CZech":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "cs"));
                break;

            case "Dutch":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "nl"));
                break;

            case "Persian":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "fa"));
                break;

            case "Portuguese":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "pt"));
                break;

            case "Russian":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ru"));
                break;

            case "Korean":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ko"));
                break;

            case "Indonesian":

                // Java's Locale has traditionally used "in" as the language code for Indonesian.
                super.attachBaseContext(LocaleHelper.setLocale(newBase, "in"));
                break;

            case "Greek":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "el"));
                break;

            case "Thai":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "th"));
                break;

            case "Vietnamese":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "vi"));
                break;

            case "Malay":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "ms"));
                break;

            case "Norwegian":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "no"));
                break;

            case "Hindi":

                super.attachBaseContext(LocaleHelper.setLocale(newBase, "hi"));
                break;
            default:
                // a language without its own case (e.g. Hebrew, Turkish) takes the saved code
                super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()));
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySystemInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // RAM and storage are read once, here; only the battery section keeps updating after
        // creation.
        getRamInfo();

        getInternalStorage();

        getExternalStorage();

        getBatteryInfo();

        binding.backBtn.setOnClickListener(v -> onBackPressed());

    }

    /**
     * totalMem and availMem are in bytes. Dividing by 1024*1024 gives whole MiB, truncated, and
     * used RAM is derived as total minus available.
     */
    void getRamInfo() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        long totalRAM = memoryInfo.totalMem / (1024 * 1024);
        long usedRAM = (memoryInfo.totalMem - memoryInfo.availMem) / (1024 * 1024);
        long remainingRAM = memoryInfo.availMem / (1024 * 1024);

        String formattedTotal;
        String formattedUsed;
        String formattedRemaining;

        // For example, totalMem = 6,000,000,000 gives 5722 MB, which reaches 1024, so it shows
        // 5722 / 1024 = 5.59 GB. At 900 MB the whole-number MB form is used instead.
        if (totalRAM >= 1024) {
            formattedTotal = String.format("%s %.2f %s", getString(R.string.total_ram), (double) totalRAM / 1024, getString(R.string.gb));
            formattedUsed = String.format("%s %.2f %s", getString(R.string.used_ram), (double) usedRAM / 1024, getString(R.string.gb));
            formattedRemaining = String.format("%s %.2f %s", getString(R.string.remaining_ram), (double) remainingRAM / 1024, getString(R.string.gb));
        } else {
            formattedTotal = getString(R.string.total_ram) + totalRAM + " MB";
            formattedUsed = getString(R.string.used_ram) + usedRAM + " MB";
            formattedRemaining = getString(R.string.remaining_ram) + remainingRAM + " MB";
        }

        binding.totalRamTextView.setText(formattedTotal);
        binding.usedRamTextView.setText(formattedUsed);
        binding.remainingRamTextView.setText(formattedRemaining);
    }

    void getInternalStorage() {
        // Measures the partition behind Environment.getDataDirectory(), which is app and user data
        // storage.
        StatFs statFS = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFS.getBlockSizeLong();
        long totalSize = statFS.getBlockCountLong();
        long freeSize = statFS.getAvailableBlocksLong();
        // Unlike RAM, this uses decimal units: 64,000,000,000 bytes becomes 64000 MB, and the 1000
        // threshold below turns that into 64.00 GB.
        long internalTotal = (totalSize * blockSize) / (1000 * 1000);
        long internalFree = (freeSize * blockSize) / (1000 * 1000);

        String formattedTotalSize;
        String formattedFreeSize;

        if (internalTotal >= 1000) {
            formattedTotalSize = String.format("%s %.2f %s", getString(R.string.internal_storage), (double) internalTotal / 1000, getString(R.string.gb));
            formattedFreeSize = String.format("%s %.2f %s", getString(R.string.free_space), (double) internalFree / 1000, getString(R.string.gb));
        } else {
            formattedTotalSize = getString(R.string.internal_storage) + internalTotal + getString(R.string.mb);
            formattedFreeSize = getString(R.string.free_space) + internalFree + getString(R.string.mb);
        }

        binding.isiTotal.setText(formattedTotalSize);
        binding.isiFree.setText(formattedFreeSize);
    }

    void getExternalStorage() {
        // Index 0 is the primary external storage. Later entries are secondary volumes, such as a
        // removable card, and an entry can be null while that volume is unavailable.
        File[] dirs = ContextCompat.getExternalFilesDirs(this, null);

        // With only one entry, or a null second entry, both lines show the not-found text instead
        // of sizes.
        if (dirs.length > 1 && dirs[1] != null) {
            File externalFilesDir1 = dirs[1];

            StatFs statFs = new StatFs(externalFilesDir1.getPath());
            long blockSize = statFs.getBlockSizeLong();
            long totalSize = statFs.getBlockCountLong();
            long freeSize = statFs.getAvailableBlocksLong();
            // Binary units, as for RAM: 32 GiB of blocks gives 32768 MB, shown as 32.00 GB.
            long externalTotal = (totalSize * blockSize) / (1024 * 1024);
            long externalFree = (freeSize * blockSize) / (1024 * 1024);

            String formattedTotalSize;
            String formattedFreeSize;

            if (externalTotal >= 1024) {
                formattedTotalSize = String.format("%s %.2f %s", getString(R.string.total_exter_sto), (double) externalTotal / 1024, getString(R.string.gb));
                formattedFreeSize = String.format("%s %.2f %s", getString(R.string.free_exter_sto), (double) externalFree / 1024, getString(R.string.gb));
            } else {
                formattedTotalSize = getString(R.string.total_exter_sto) + externalTotal + getString(R.string.mb);
                formattedFreeSize = getString(R.string.free_exter_sto) + externalFree + getString(R.string.mb);
            }

            binding.esiTotal.setText(formattedTotalSize);
            binding.esiFree.setText(formattedFreeSize);

        } else {
            String formattedTotalSize = getString(R.string.total_exter_sto) + " " + getString(R.string.not_found);
            binding.esiTotal.setText(formattedTotalSize);

            String formattedFreeSize = getString(R.string.free_exter_sto) + " " + getString(R.string.not_found);
            binding.esiFree.setText(formattedFreeSize);
        }
    }

    void getBatteryInfo() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current state
        // at once and then fires again on each change. Any missing extra reads as -1.
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
                String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
                int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
                // Time since boot, including deep sleep, shown in whole seconds; for example,
                // 3,725,400 ms shows as 3725.
                long uptimeMillis = SystemClock.elapsedRealtime();

                String levelStr = getString(R.string.battery_level) + " " + level + "%";
                String statusStr = getString(R.string.battery_status) + " " + getStatusString(status);
                String healthStr = getString(R.string.battery_health) + " " + getHealthString(health);
                // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 312 is shown as 31.2.
                String temperatureStr = getString(R.string.battery_temp) + " " + (temperature / 10.0f) + " " + getString(R.string.celcius);
                String technologyStr = getString(R.string.battery_tech) + " " + technology;
                String voltageStr = getString(R.string.battery_voltage) + " " + voltage + " " + getString(R.string.mV);
                String uptimeStr = getString(R.string.battery_uptime) + " " + (uptimeMillis / 1000) + " " + getString(R.string.seconds);

                binding.batteryLevelTextView.setText(levelStr);
                binding.batteryStatusTextView.setText(statusStr);
                binding.batteryHealthTextView.setText(healthStr);
                binding.batteryTemperatureTextView.setText(temperatureStr);
                binding.batteryTechnologyTextView.setText(technologyStr);
                binding.batteryVoltageTextView.setText(voltageStr);
                binding.batteryUptimeTextView.setText(uptimeStr);
            }
        };

        registerReceiver(batteryReceiver, intentFilter);
    }

    /**
     * A status of -1 (extra missing) or any code not listed here falls through to the unknown
     * text.
     */
    private String getStatusString(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return getString(R.string.charging);
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return getString(R.string.discharging);
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return getString(R.string.not_charging);
            case BatteryManager.BATTERY_STATUS_FULL:
                return getString(R.string.full);
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
            default:
                return getString(R.string.unknown);
        }
    }

    /**
     * As with status, -1 or any unlisted health code maps to the unknown text.
     */
    private String getHealthString(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return getString(R.string.good);
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return getString(R.string.overheat);
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return getString(R.string.dead);
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return getString(R.string.over_voltage);
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return getString(R.string.unspecified_failure);
            case BatteryManager.BATTERY_HEALTH_COLD:
                return getString(R.string.cold);
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
            default:
                return getString(R.string.unknown);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where getBatteryInfo never ran. Unregistering stops
        // broadcasts from writing to the binding after the activity is gone.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
