package com.calrevex.locator.callerlocation.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.calrevex.locator.callerlocation.activities.WalkThroughActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /** What the app open manager logged while the app went to the background and came back. */
    private static List<String> logsOnReturn(ActivityController<?> screen) {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowLog.clear();
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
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
}
