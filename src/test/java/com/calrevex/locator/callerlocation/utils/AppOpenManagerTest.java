package com.calrevex.locator.callerlocation.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.calrevex.locator.callerlocation.activities.WalkThroughActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /** An ad network that fills app open requests, with an ad that then fails to show. */
    @Implements(AppOpenAd.class)
    public static class FilledAdFailingToShow {
        @Implementation
        protected static void load(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
            callback.onAdLoaded(new AppOpenAd() {
                private FullScreenContentCallback content;

                @Override
                public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                    content = callback;
                }

                @Override
                public void show(Activity activity) {
                    content.onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test"));
                }
            });
        }
    }

    /** What the app open manager logged while the app went to the background and came back. */
    private static List<String> logsOnReturn(ActivityController<?> screen) {
        return logsOnReturn(screen, Duration.ZERO);
    }

    /** The same, with the clock run on for the given time after the return. */
    private static List<String> logsOnReturn(ActivityController<?> screen, Duration after) {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowLog.clear();
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(after);
        return ShadowLog.getLogsForTag(AppOpenManager.LOG_TAG).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void returningToTheAppAsksForAnAdOnlyForFreeUsers() {
        // Robolectric creates none of the manifest's content providers when the app starts (its
        // test environment can install them, but RobolectricTestRunner never asks it to), so
        // androidx.startup's InitializationProvider, which starts ProcessLifecycleOwner, is
        // created here as the system would have before the first screen.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<WalkThroughActivity> screen = Robolectric.buildActivity(WalkThroughActivity.class).setup();

        List<String> logs = logsOnReturn(screen);
        assertTrue(logs.contains("showAdIfAvailable Activity = " + screen.get()));
        assertTrue(logs.stream().anyMatch(msg -> msg.startsWith("App Open Ad failed to load")));
        assertFalse(screen.get().isFinishing());
        assertNull(shadowOf(screen.get()).getNextStartedActivity());

        AppPreferences.setPremium(true);
        logs = logsOnReturn(screen);
        assertTrue(logs.contains("onStart"));
        assertTrue(logs.stream().noneMatch(msg -> msg.startsWith("showAdIfAvailable") || msg.startsWith("App Open Ad")));
    }

    @Test
    @Config(instrumentedPackages = "com.google.android.gms.ads.appopen", shadows = FilledAdFailingToShow.class)
    public void anAdThatFailsToShowLeavesNoLoadingScreen() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<WalkThroughActivity> screen = Robolectric.buildActivity(WalkThroughActivity.class).setup();
        // the ad loaded at start is shown on the first return, and fails
        assertTrue(logsOnReturn(screen, Duration.ofSeconds(1)).contains("Will show ad."));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(logsOnReturn(screen).contains("Can not show ad.")); // it was dropped
    }
}
