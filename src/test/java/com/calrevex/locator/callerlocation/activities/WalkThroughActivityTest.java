/*
 * Drives the walkthrough screen through its three pages with the next button. It checks that back
 * on the first page does not close it and that the third press opens a country dialog. Confirming
 * a country there stores its code and name in AppPreferences, starts MainActivity and finishes the
 * walkthrough.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.Constants;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WalkThroughActivityTest {

    /**
     * Clicks run listeners at once, but anything they post to the paused main looper, such as a
     * page change or a dialog, happens only after idle, so every press is followed by one.
     */
    private static void clickNext(WalkThroughActivity walk) {
        walk.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nextWalksThreePagesThenTheCountryIsSavedAndMainOpens() {
        WalkThroughActivity walk = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        ViewPager2 pager = walk.findViewById(R.id.viewPager2);
        // The indicator keeps its dots inside its first child, so that child's child count is the
        // number of dots, which must equal the three pages.
        ViewGroup dots = (ViewGroup) ((ViewGroup) walk.findViewById(R.id.dots_indicator)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, dots.getChildCount());

        // Back on the first page is consumed and does not finish the activity.
        walk.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(walk.isFinishing());

        clickNext(walk);
        assertEquals(1, pager.getCurrentItem());
        clickNext(walk);
        assertEquals(2, pager.getCurrentItem());
        // After two presses there is still no dialog, because it belongs to the press made on the
        // last page.
        assertNull(ShadowDialog.getLatestDialog());
        clickNext(walk);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((CountryCodePicker) dialog.findViewById(R.id.ccp)).setCountryForNameCode("PK");
        dialog.findViewById(R.id.btnGoAhead).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both the code and the name follow the picker's setCountryForNameCode("PK"), so the
        // button must read the picker rather than a default.
        assertEquals("PK", AppPreferences.getString(Constants.UserNameCode));
        assertEquals("Pakistan", AppPreferences.getString(Constants.UserCountryName));
        assertEquals(MainActivity.class.getName(),
                shadowOf(walk).getNextStartedActivity().getComponent().getClassName());
        assertTrue(walk.isFinishing());
    }
}
