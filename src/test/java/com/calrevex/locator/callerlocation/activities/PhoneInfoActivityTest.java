/*
 * Robolectric tests for the phone-info menu. Each button is clicked, the looper is drained, and
 * the intent it launched is read back. A free user reaches the device-info and system-info screens
 * and the data-usage settings action, and the back button finishes the screen. The second test
 * leaves only a roaming settings activity resolvable and turns on activity checking, so the screen
 * must fall back to the roaming action.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;

import com.calrevex.locator.callerlocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneInfoActivityTest {

    private static Intent click(PhoneInfoActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This returns null when the click started nothing, and the callers' getComponent or
        // getAction then throws.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freeUserOpensDeviceInfoSystemInfoAndDataUsageThenBackCloses() {
        PhoneInfoActivity activity = Robolectric.buildActivity(PhoneInfoActivity.class).setup().get();

        assertEquals(DeviceInfoActivity.class.getName(), click(activity, R.id.btnDeviceInfo).getComponent().getClassName());
        assertEquals(SystemInfoActivity.class.getName(), click(activity, R.id.btnSystemInfo).getComponent().getClassName());
        assertEquals(Settings.ACTION_DATA_USAGE_SETTINGS, click(activity, R.id.btnDataUsage).getAction());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dataUsageFallsBackToRoamingSettingsWhenNothingShowsDataUsage() {
        ComponentName roaming = new ComponentName("com.android.phone", "com.android.phone.RoamingSettings");
        // Registers an activity that answers ACTION_DATA_ROAMING_SETTINGS in the default category,
        // which an implicit startActivity needs to resolve it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(roaming);
        IntentFilter filter = new IntentFilter(Settings.ACTION_DATA_ROAMING_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(roaming, filter);
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, as on a device. Without it, Robolectric would accept the
        // data-usage intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PhoneInfoActivity activity = Robolectric.buildActivity(PhoneInfoActivity.class).setup().get();

        // The data-usage action has no handler, so the launched intent is the roaming action
        // instead.
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, click(activity, R.id.btnDataUsage).getAction());
    }
}
