/*
 * Runs the splash screen under a simulated clock and reads which screen it starts next. The cases
 * are the first-run language dialog, routing by the first-run and premium flags, refused ad
 * consent, a restart for a mismatched saved language, and leaving before the dialog appears. Each
 * test sets the shared language-panel flag itself, as that flag decides whether the dialog is
 * offered.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.Constants;
import com.calrevex.locator.callerlocation.utils.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** A user who declined consent: the consent service says ads may not be requested. */
    @Implements(className = "com.google.android.ump.ConsentInformationStub")
    public static class DeclinedConsent {
        @Implementation
        protected boolean canRequestAds() {
            return false;
        }
    }

    private static SplashActivity runSplash(int seconds) {
        // Idling for the given seconds lets the splash's delayed steps run; callers pass five when
        // the language dialog must appear and two otherwise.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return splash;
    }

    private static String nextScreen(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunShowsLanguageDialogThenWalkthrough() {
        Constants.isLanguagePanelShowed = false; // a new process
        // After five seconds the language dialog is up; picking French saves its code and moves on
        // to the walkthrough, which is still due on a first run.
        SplashActivity splash = runSplash(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.french).performClick();
        dialog.findViewById(R.id.btnSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fr", AppPreferences.getLANGUAGE_CODE());
        assertEquals(WalkThroughActivity.class.getName(), nextScreen(splash));

        // A later start is in French at once: it does not restart itself and goes on.
        splash = runSplash(2);
        assertEquals("French", LocaleHelper.getLocale(splash));
        assertEquals(WalkThroughActivity.class.getName(), nextScreen(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void onceTheLanguageWasShownItRoutesToWalkthroughPremiumOrMain() {
        Constants.isLanguagePanelShowed = true;
        // Order matters: first run leads to the walkthrough, clearing first-time to the premium
        // plans, and premium then to the main screen, with no dialog shown.
        assertEquals(WalkThroughActivity.class.getName(), nextScreen(runSplash(2)));
        AppPreferences.setIsFirstTime(false);
        assertEquals(PremiumPlansActivity.class.getName(), nextScreen(runSplash(2)));
        AppPreferences.setPremium(true);
        assertEquals(MainActivity.class.getName(), nextScreen(runSplash(2)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @Config(instrumentedPackages = "com.google.android.ump", shadows = DeclinedConsent.class)
    public void declinedConsentStillLeadsOnFromBothSplashScreens() {
        Constants.isLanguagePanelShowed = true;
        assertEquals(WalkThroughActivity.class.getName(), nextScreen(runSplash(2)));

        // The startup screen must still show its button within four seconds although consent
        // refused ads.
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, startup.findViewById(R.id.btnGetStarted).getVisibility());
    }

    @Test
    public void aSavedLanguageOtherThanTheScreensRestartsItOnlyOnce() {
        Constants.isLanguagePanelShowed = true;
        // The mismatch makes the splash finish and relaunch itself exactly once, with no second
        // start queued.
        AppPreferences.setLOCALE("German"); // the saved code is still English's
        SplashActivity splash = runSplash(2);
        assertTrue(splash.isFinishing());
        assertEquals(SplashActivity.class.getName(), nextScreen(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashBeforeTheLanguageDialogShowsNothingLater() {
        Constants.isLanguagePanelShowed = false;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Destroying the screen after one second and idling thirteen more must show no dialog, so
        // its pending delayed steps must not fire once it is gone.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
