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

@RunWith(RobolectricTestRunner.class)
public class SystemInfoActivityTest {

    private static String text(SystemInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsRamStorageAndBatteryFigures() {
        SystemInfoActivity activity = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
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

    @Test
    public void ramSplitsIntoUsedAndRemainingAndMissingExternalStorageShowsNotFound() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 4L << 30;
        memoryInfo.availMem = 1L << 29;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
        SystemInfoActivity activity = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();

        assertEquals("Total RAM: 4.00 GB", text(activity, R.id.totalRamTextView));
        assertEquals("Used RAM: 3.50 GB", text(activity, R.id.usedRamTextView));
        assertEquals("Remaining RAM: 0.50 GB", text(activity, R.id.remainingRamTextView));
        assertEquals("Internal Storage: Not found", text(activity, R.id.esi_total));
        assertEquals("Free External Storage: Not found", text(activity, R.id.esi_free));
    }
}
