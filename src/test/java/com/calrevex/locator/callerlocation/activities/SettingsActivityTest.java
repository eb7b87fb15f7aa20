/*
 * Drives the settings screen through its buttons and dialogs and checks the intents it starts.
 * Picking a language must save it, restart the screen in that language and not restart again. The
 * other buttons must lead to mail, the store, sharing, the policy page and exit. Small helpers tap
 * a view and read back the latest dialog or started intent, and a tear-down step clears the global
 * state a language change can leave.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The shared language flag and the default locale are put back after each test, so the next
     * one starts from the same state.
     */
    @After
    public void reset() {
        Constants.isLanguageChanged = false;
        Locale.setDefault(Locale.US);
    }

    private static Dialog tapForDialog(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs any work the click posted, so a dialog shown from a posted
        // task is already open when the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static Intent started(Activity activity) {
        // Each call takes the next intent from the activity's queue, so repeated calls see intents
        // in start order, and null means nothing more was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertMailChooser(Intent chooser) {
        // The chooser wraps the real mail intent; the outer action, the inner action and the whole
        // mailto string, with recipient, subject and body, are all pinned.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:?subject=Phone Number Locator&body=Suggest us what went wrong and we'll work on it."
                + "&to=support@app-maker.example", mail.getDataString());
    }

    @Test
    public void chosenLanguageRestartsTheScreenOnceAndIsKept() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // An empty queue here shows that opening the screen does not restart it by itself.
        assertNull(started(activity));
        Dialog dialog = tapForDialog(activity, R.id.btnLanguage);
        dialog.findViewById(R.id.french).performClick();
        dialog.findViewById(R.id.btnSelect).performClick();

        Intent restart = started(activity);
        assertEquals(SettingsActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("French", AppPreferences.getLANGUAGE());
        assertEquals("fr", AppPreferences.getLANGUAGE_CODE());

        // The restart intent builds the next screen, which must come up in French and start
        // nothing, so the switch restarts only once.
        SettingsActivity restarted = Robolectric.buildActivity(SettingsActivity.class, restart).setup().get();
        assertEquals("fr", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNull(started(restarted));
        restarted.findViewById(R.id.btnBack).performClick();
        assertTrue(restarted.isFinishing());
        // Back finishes the screen and reports RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(restarted).getResultCode());
    }

    @Test
    public void feedbackRateShareMoreAppsPrivacyAndExit() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the share button's tap guard
        activity.findViewById(R.id.btnFeedback).performClick();
        assertMailChooser(started(activity));

        // A rating of 2 hides the store button and leaves feedback as the way on; a rating of 5
        // sends the store button to this package's store page.
        Dialog rate = tapForDialog(activity, R.id.btnRateus);
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(2);
        assertEquals(View.GONE, rate.findViewById(R.id.btnRate).getVisibility());
        rate.findViewById(R.id.btnFeedback).performClick();
        assertMailChooser(started(activity));
        rate = tapForDialog(activity, R.id.btnRateus);
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(5);
        rate.findViewById(R.id.btnRate).performClick();
        Intent store = started(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        activity.findViewById(R.id.btnShare).performClick();
        // Share also goes through a chooser, whose wrapped send intent carries this package's
        // store link as its text.
        Intent share = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.btnMoreApps).performClick();
        assertTrue(started(activity).getDataString().startsWith("market://developer?id="));

        // Privacy and exit each open a dialog whose own button, with the same id, carries out the
        // action.
        tapForDialog(activity, R.id.btnPrivacyPolicy).findViewById(R.id.btnPrivacyPolicy).performClick();
        Intent policy = started(activity);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://privacy.app-maker.example/", policy.getDataString());

        tapForDialog(activity, R.id.btnExit).findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }
}
