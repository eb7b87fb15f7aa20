/*
 * Walks the launch path one screen at a time, up to four screens. Each activity is built and
 * brought to the resumed state. The paused main looper is then advanced sixteen seconds so that
 * delayed posts run. The visible text of the screen's window is printed, along with the latest
 * dialog's text if that dialog is still showing. The next screen comes from the first activity the
 * current screen started, and the walk ends early when it started none.
 */
package com.calrevex.locator.callerlocation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): boots the app in Robolectric from the manifest's launcher entry,
 * lets the splash flow's clock run and prints each screen that comes up. It asserts nothing and is
 * left out of the test suite (surefire runs it only when named with -Dtest=AppStartRunner).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartRunner {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher entry, and then the loop body never runs.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 0; screen < 4 && intent != null; screen++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Only delayed posts due within sixteen seconds run here, so a screen that waits
            // longer before moving on is printed but not followed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            // This is the most recently created dialog in the process, not necessarily one from
            // this screen, which is why isShowing is checked.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                texts.append("\n  [dialog]");
                collectTexts(dialog.getWindow().getDecorView(), texts);
            }
            System.out.println("SCREEN " + type.getSimpleName() + ":" + texts);
            // Pops the oldest intent this screen started, so only the first activity it launched
            // is followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A hidden view drops its whole subtree, so text inside a GONE or INVISIBLE container is
        // never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
