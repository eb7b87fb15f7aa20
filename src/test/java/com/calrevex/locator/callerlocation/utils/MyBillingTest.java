/*
 * Checks under Robolectric that MainActivity restores premium from the store's purchase record
 * once per process. Each launch drains the main looper so that billing answers posted there are
 * delivered before the assertion. Clearing the record before the second launch makes any repeated
 * restore show up as lost premium. The record is reset after each test so later tests start empty.
 */
package com.calrevex.locator.callerlocation.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingRecord;
import com.calrevex.locator.callerlocation.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyBillingTest {

    @After
    public void clearStore() throws Exception {
        BillingRecord.setPurchase(null);
    }

    @Test
    public void mainScreenRestoresThePurchaseOnRecordOncePerProcess() throws Exception {
        BillingRecord.setPurchase("monthly9.99");
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPreferences.isPremium());

        // A second restore would find nothing on record now and make the user free again.
        BillingRecord.setPurchase(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPreferences.isPremium());
    }
}
