/*
 * Drives the launch flow end to end in Robolectric. runSplash starts the launcher activity,
 * advances the main looper clock, checks the ads label and where the splash went, then tears the
 * splash down and checks that nothing else starts. open builds each later screen from the intent
 * the previous screen started. The first test follows a free user through premium plans, the
 * language dialog and the walkthrough to main, then starts again to check that the language stuck.
 * The second test checks that a premium user goes straight to main.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;
import com.calrevex.locator.callerlocation.utils.Placements;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class AppStartActivityTest {

    /**
     * Advances the paused main looper clock and runs every post due within that many seconds.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets the splash run, checks where it went, and ends it as the system does after finish(). */
    private static Intent runSplash(int seconds, Class<?> expected, int adsLabel) {
        // The app starts from the manifest's launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(AppStartActivity.class.getName(), launch.getComponent().getClassName());
        // setup() brings the splash to resumed before the clock moves.
        ActivityController<AppStartActivity> splash = Robolectric.buildActivity(AppStartActivity.class, launch).setup();
        idle(seconds);
        // adsLabel is View.VISIBLE or View.GONE, matching whether the user is free or premium in
        // the two tests.
        assertEquals(adsLabel, splash.get().findViewById(R.id.tvContainAd).getVisibility());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // Destroying the splash and idling twenty more seconds proves that a timer left by the
        // finished splash never starts a second screen.
        splash.pause().stop().destroy();
        idle(20);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        return next;
    }

    /**
     * Builds and resumes a screen from the intent the previous screen started, so its extras
     * arrive as they would in the app.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void newFreeUserGoesThroughPremiumLanguageAndWalkthroughToMainOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Properties served = new Properties();
        served.load(FirebaseRemoteConfig.class.getResourceAsStream("remote_config.properties"));
        // Every served key must be a public static field of Placements that accepts a String, or
        // getField or set throws. Blanking the fields first means the check below can only pass if
        // the splash copied the served values in.
        for (String key : served.stringPropertyNames()) Placements.class.getField(key).set(null, "");
        Intent next = runSplash(15, PremiumPlansActivity.class, View.VISIBLE);
        // Every value Remote Config serves reached Placements under its name.
        for (String key : served.stringPropertyNames()) {
            assertEquals(key, served.getProperty(key), Placements.class.getField(key).get(null));
        }

        PremiumPlansActivity premium = open(PremiumPlansActivity.class, next);
        premium.findViewById(R.id.btnClose).performClick();
        idle(1);
        // For a new user, closing the premium screen brings up the language dialog rather than
        // another screen.
        Dialog languages = ShadowDialog.getLatestDialog();
        assertTrue(languages.isShowing());
        languages.findViewById(R.id.arabic).performClick();
        // Arabic is picked and confirmed here, and the walkthrough opened next must already report
        // Arabic.
        languages.findViewById(R.id.btnSelect).performClick();
        idle(1);
        assertFalse(languages.isShowing());
        next = shadowOf(premium).getNextStartedActivity();
        assertEquals(WalkThroughActivity.class.getName(), next.getComponent().getClassName());

        WalkThroughActivity walk = open(WalkThroughActivity.class, next);
        assertEquals("Arabic", LocaleHelper.getLocale(walk));
        // Three Next taps bring up the dialog whose go-ahead button leads to the main screen.
        for (int i = 0; i < 3; i++) {
            walk.findViewById(R.id.btnNext).performClick();
            idle(1);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGoAhead).performClick();
        idle(1);
        next = shadowOf(walk).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The main screen takes the new language by restarting once, then stays.
        MainActivity main = open(MainActivity.class, next);
        idle(1);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = open(MainActivity.class, next);
        idle(1);
        assertEquals("Arabic", LocaleHelper.getLocale(main));
        assertFalse(main.isFinishing());
        // The second main instance starts nothing, so the language restart does not loop.
        assertNull(shadowOf(main).getNextStartedActivity());

        // A later start keeps the language; closing the premium screen now leads to the main screen.
        next = runSplash(15, PremiumPlansActivity.class, View.VISIBLE);
        premium = open(PremiumPlansActivity.class, next);
        assertEquals("Arabic", LocaleHelper.getLocale(premium));
        Dialog last = ShadowDialog.getLatestDialog();
        premium.findViewById(R.id.btnClose).performClick();
        idle(1);
        // The latest dialog is unchanged, so a returning user gets no language dialog when closing
        // the premium screen.
        assertEquals(last, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumUserSeesNoAdsLabelAndGoesToMain() {
        // For a premium user, three seconds of clock are enough to reach main, and the ads label
        // is hidden.
        AppPreferences.setPremium(true);
        runSplash(3, MainActivity.class, View.GONE);
    }
}
