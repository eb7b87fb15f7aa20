package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
}
