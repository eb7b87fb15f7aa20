/*
 * Checks that InCall's onScreenCall keeps the screened number, so a later ringing broadcast
 * without a number still starts CustomCallService with it. It also checks that a call with no
 * handle is screened without throwing.
 */
package com.calrevex.locator.callerlocation.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.telephony.TelephonyManager;

import com.calrevex.locator.callerlocation.utils.MyPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CallDetailsBuilder;

@RunWith(RobolectricTestRunner.class)
public class InCallTest {

    @Test
    public void screenedNumberGetsTheScreenWhenTheRingCarriesNone() {
        new MyPreferences(RuntimeEnvironment.getApplication()).setCallTheme("drawable");
        Robolectric.buildService(InCall.class).create().get()
                .onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", "+15550123", null)).build());

        // The ring carries no number, so the number passed to onScreenCall is the only source for
        // the extra.
        CustomCallReceiverTest.phoneState(TelephonyManager.EXTRA_STATE_RINGING, null);

        assertEquals("+15550123", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("incomingNumber"));
    }

    @Test
    public void aWithheldNumberIsScreenedWithoutFailing() {
        // No handle is set; the test passes as long as no exception escapes.
        Robolectric.buildService(InCall.class).create().get().onScreenCall(CallDetailsBuilder.newBuilder().build());
    }
}
