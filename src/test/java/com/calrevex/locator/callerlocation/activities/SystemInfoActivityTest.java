/*
 * Checks the system information screen's RAM, storage and battery text. Battery figures come from
 * sticky battery broadcasts sent while the screen is open, RAM from memory info set on the
 * activity manager, and external storage from a context shadow that can add an SD card volume with
 * registered file system stats.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.calrevex.locator.callerlocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoActivityTest {

    private static String text(SystemInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsRamStorageAndBatteryFigures() {
        SystemInfoActivity activity = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        // The broadcast is sent after setup and then idled, so the screen must pick up updates
        // while open; EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 312 shows as 31.2.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(text(activity, R.id.totalRamTextView).startsWith(activity.getString(R.string.total_ram)));
        assertTrue(text(activity, R.id.isi_total).startsWith(activity.getString(R.string.internal_storage)));
        assertEquals(activity.getString(R.string.battery_level) + " 57%", text(activity, R.id.batteryLevelTextView));
        assertEquals(activity.getString(R.string.battery_status) + " " + activity.getString(R.string.charging),
                text(activity, R.id.batteryStatusTextView));
        assertTrue(text(activity, R.id.batteryTemperatureTextView).contains("31.2"));
    }

    @Test
    public void everyBatteryStatusAndHealthCodeShowsItsWord() {
        SystemInfoActivity activity = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        // In BatteryManager, status codes 1 to 5 run from unknown to full and health codes 1 to 7
        // from unknown to cold; 6, 7 and -1 have no status word and -1 no health word, so those
        // show Unknown.
        int[] codes = {1, 2, 3, 4, 5, 6, 7, -1};
        String[] statuses = {"Unknown", "Charging", "Discharging", "Not Charging", "Full", "Unknown", "Unknown", "Unknown"};
        String[] healths = {"Unknown", "Good", "Overheat", "Dead", "Over Voltage", "Unspecified Failure", "Cold", "Unknown"};
        for (int i = 0; i < codes.length; i++) {
            RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_STATUS, codes[i])
                    .putExtra(BatteryManager.EXTRA_HEALTH, codes[i]));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Battery Status: " + statuses[i], text(activity, R.id.batteryStatusTextView));
            assertEquals("Battery Health: " + healths[i], text(activity, R.id.batteryHealthTextView));
        }
    }

    /** The device's volumes: Robolectric lists one, a phone with an SD card lists its card second. */
    @Implements(className = "android.app.ContextImpl")
    public static class CardContext extends ShadowContextImpl {
        /**
         * Serves both as the extra volume returned below and as the path whose file system stats
         * the test registers.
         */
        static final File CARD = new File("/storage/1234-5678/Android/data/files");
        /**
         * Off until a test sets it, and it then stays set for the rest of that test.
         */
        static boolean present;

        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            // With a card present the primary external dir comes first and the card second;
            // otherwise the default single-entry list is returned.
            return present ? new File[]{getExternalFilesDir(type), CARD} : super.getExternalFilesDirs(type);
        }
    }

    @Test
    @Config(shadows = CardContext.class)
    public void ramSplitsIntoUsedAndRemainingAndExternalStorageShowsTheCardOrNotFound() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB and 1L << 29 is 0.5 GiB, so with 1024-based gigabytes the screen shows
        // 4.00 total, 3.50 used and 0.50 remaining.
        memoryInfo.totalMem = 4L << 30;
        memoryInfo.availMem = 1L << 29;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
        SystemInfoActivity activity = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();

        assertEquals("Total RAM: 4.00 GB", text(activity, R.id.totalRamTextView));
        assertEquals("Used RAM: 3.50 GB", text(activity, R.id.usedRamTextView));
        assertEquals("Remaining RAM: 0.50 GB", text(activity, R.id.remainingRamTextView));
        // With only the default single volume, both external storage lines show Not found.
        assertEquals("Total External Storage: Not found", text(activity, R.id.esi_total));
        assertEquals("Free External Storage: Not found", text(activity, R.id.esi_free));

        // an SD card of 7,500,000 blocks (28.61 GB), 2,000,000 of them free: the card itself is measured
        ShadowStatFs.registerStats(CardContext.CARD, 7_500_000, 2_000_000, 2_000_000);
        CardContext.present = true;
        activity = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        // At 4096-byte blocks, 7,500,000 blocks are 30,720,000,000 bytes, or 28.61 GB at 1024³,
        // and 2,000,000 blocks are 7.63 GB; free and available counts are equal, so either gives
        // that figure.
        assertEquals("Total External Storage: 28.61 GB", text(activity, R.id.esi_total));
        assertEquals("Free External Storage: 7.63 GB", text(activity, R.id.esi_free));
    }
}
