/*
 * Robolectric test that opens the tip screen with the "activity" extra set to "Overlay" and checks
 * the title shown for it. It then checks that both the close icon and a tap on the tip view finish
 * the screen. Each close path gets its own fresh activity, since the first one is already
 * finishing.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.calrevex.locator.callerlocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayTipActivityTest {

    private static OverlayTipActivity open() {
        // The extra's value selects which tip the screen shows; "Overlay" gives the
        // overlay-permission title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverlayTipActivity.class).putExtra("activity", "Overlay");
        return Robolectric.buildActivity(OverlayTipActivity.class, intent).setup().get();
    }

    @Test
    public void overlayTipShowsItsTitleAndClosesOnTheIconOrATap() {
        OverlayTipActivity tip = open();
        assertEquals("Overlay Permission", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        tip.findViewById(R.id.iv_close).performClick();
        assertTrue(tip.isFinishing());

        // A fresh instance is needed because the first one is already finishing.
        OverlayTipActivity tapped = open();
        tapped.findViewById(R.id.tip_view).performClick();
        assertTrue(tapped.isFinishing());
    }
}
