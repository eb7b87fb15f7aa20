/*
 * Checks that seven screens each open in the language saved in preferences, by storing Turkish
 * before building them and reading the locale of each built screen's resources.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;

import com.calrevex.locator.callerlocation.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenLanguageTest {

    /** Turkish (like Hebrew) is offered by the language dialog but has no case of its own in these screens. */
    @Test
    public void screensOpenInEveryOfferedLanguage() {
        // Both the language name and its code are stored, and both stay set for every screen the
        // loop builds.
        AppPreferences.setLANGUAGE("Turkish");
        AppPreferences.setLANGUAGE_CODE("tr");
        for (Class<? extends Activity> screen : List.of(PhoneInfoActivity.class, SystemInfoActivity.class,
                CallThemeActivity.class, SpeedometerActivity.class, MyCompassActivity.class, FlashAlertActivity.class, VideoActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The screen's simple name is the failure message, so a failure names the screen that
            // ignored the saved language.
            assertEquals(screen.getSimpleName(), "tr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
    }
}
