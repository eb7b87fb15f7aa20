/*
 * Checks the startup screen over time: an ad notice and an animation show first, the get-started
 * button replaces the animation within four simulated seconds, and a premium user gets no ad
 * notice.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Test
    public void getStartedButtonReplacesTheAnimationAfterConsent() {
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        assertEquals(View.VISIBLE, startup.findViewById(R.id.tvContainAd).getVisibility());
        assertEquals(View.GONE, startup.findViewById(R.id.btnGetStarted).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, startup.findViewById(R.id.btnGetStarted).getVisibility());
        assertEquals(View.GONE, startup.findViewById(R.id.animationView).getVisibility());

        // Premium is set before a second screen is built, so the notice is hidden from the start
        // rather than after a wait.
        AppPreferences.setPremium(true);
        startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        assertEquals(View.GONE, startup.findViewById(R.id.tvContainAd).getVisibility());
    }
}
