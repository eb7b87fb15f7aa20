/*
 * Checks that tapping a theme in the three-column grid opens the video preview with that theme's
 * drawable and stores its asset name as the background.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CallThemeActivityTest {

    @Test
    public void callThemeTapHandsTheDrawableToThePreview() {
        CallThemeActivity activity = Robolectric.buildActivity(CallThemeActivity.class).setup().get();
        // Idles so the RecyclerView lays out its cells before children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.rvThemes);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // The third cell, at index 2, is expected to map to main_theme_3.
        grid.getChildAt(2).performClick();

        ShadowActivity shadow = shadowOf(activity);
        int themeId = 0;
        // Drains every started activity, and each must be the preview. Taking the max keeps the
        // one id present when some intents carry no extra, which reads as 0.
        for (Intent i; (i = shadow.getNextStartedActivity()) != null; ) {
            assertEquals(VideoActivity.class.getName(), i.getComponent().getClassName());
            themeId = Math.max(themeId, i.getIntExtra("drawableResourceId", 0));
        }
        assertEquals(R.drawable.main_theme_3, themeId);
        assertEquals("main_theme_3.webp", AppPreferences.getBackground()); // the asset the preview and call screen open
    }
}
