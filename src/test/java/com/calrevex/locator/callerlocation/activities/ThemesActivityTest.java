/*
 * Opens the themes screen and checks its grid of 25 themes in three columns; tapping a theme must
 * save its background image name and open the video screen.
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

@RunWith(RobolectricTestRunner.class)
public class ThemesActivityTest {

    @Test
    public void tappingAThemeSavesItAndOpensThePreview() {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.rvThemes);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(25, grid.getAdapter().getItemCount());

        // The second child is tapped, so the saved name depends on which theme sits at that
        // position, and reordering the list changes this expectation.
        grid.getChildAt(1).performClick();

        assertEquals("main_theme_19.webp", AppPreferences.getBackground());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
    }
}
