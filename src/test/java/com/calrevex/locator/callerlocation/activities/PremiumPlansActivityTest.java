/*
 * Robolectric tests for the subscription-plans screen. They cover plan taps and the one-second tap
 * guard, the premium-member notice, purchase restore, the three places the close button leads, and
 * the terms and manage-subscription pages. BillingRecord records billing for the tests:
 * takeProductsAsked hands back the product ids requested, and setPurchase sets what a restore
 * finds. open calls takeProductsAsked once to discard anything asked during setup, so later calls
 * see only what taps requested. The purchase on record is cleared after each test.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingRecord;
import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.utils.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PremiumPlansActivityTest {

    @After
    public void clearStore() throws Exception {
        // The record is static, so clearing it stops a restored purchase in one test from reaching
        // the next.
        BillingRecord.setPurchase(null);
    }

    /** Opens the plans screen, lets billing connect and the clock pass the one-second tap guard. */
    private static PremiumPlansActivity open(boolean fromMain) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumPlansActivity.class)
                .putExtra("isFromMainActivity", fromMain);
        PremiumPlansActivity activity = Robolectric.buildActivity(PremiumPlansActivity.class, intent).setup().get();
        // Advancing two seconds lets the posted billing connection work run and moves the clock
        // past the guard, so a test's first tap is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BillingRecord.takeProductsAsked();
        return activity;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int background(Activity activity, int id) {
        // Returns the drawable resource the background was inflated from, so the selected look can
        // be compared by resource id.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void tappingAPlanSelectsItAndAsksForItButTheUserStaysFree() {
        PremiumPlansActivity activity = open(false);
        tap(activity, R.id.btnWeekly);
        tap(activity, R.id.btnYearly); // within a second of the last tap: ignored

        // Only weekly3.99 was requested, and only the weekly button has the blue selected
        // background; the other two stay white.
        assertEquals(List.of("weekly3.99"), BillingRecord.takeProductsAsked());
        assertEquals(R.drawable.rect_blue_less_round, background(activity, R.id.btnWeekly));
        assertEquals(R.drawable.rect_less_round_white, background(activity, R.id.btnMonthly));
        assertEquals(R.drawable.rect_less_round_white, background(activity, R.id.btnYearly));
        // Asking for a purchase does not make the user premium and shows no dialog.
        assertFalse(AppPreferences.isPremium());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void premiumUserTappingAPlanIsToldSo() {
        AppPreferences.setPremium(true);
        PremiumPlansActivity activity = open(false);
        tap(activity, R.id.btnMonthly);

        assertEquals(activity.getString(R.string.you_are_already_a_premium_member), ShadowToast.getTextOfLatestToast());
        // A premium user's tap shows the toast and asks billing for no product.
        assertTrue(BillingRecord.takeProductsAsked().isEmpty());
    }

    @Test
    public void restoreFindsNothingThenRestoresThePlanOnRecord() throws Exception {
        PremiumPlansActivity activity = open(true);
        tap(activity, R.id.btnRestore);
        // With nothing on record, restore toasts that no plan is available and leaves the user
        // free.
        assertEquals(activity.getString(R.string.no_plan_available), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.isPremium());

        BillingRecord.setPurchase("yearly39.99");
        tap(activity, R.id.btnRestore);
        // Once a yearly purchase is on record, restore sets premium and the dialog names the
        // yearly plan.
        assertTrue(AppPreferences.isPremium());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.yearly_subscription_plan_restored),
                ((TextView) dialog.findViewById(R.id.tvRestoredSuccessfully)).getText().toString());

        dialog.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opened from main, Continue finishes with RESULT_OK and starts nothing, so control
        // returns to the caller.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void closeReturnsToMainOrGoesOnFromTheSplash() {
        PremiumPlansActivity fromMain = open(true);
        tap(fromMain, R.id.btnClose);
        assertTrue(fromMain.isFinishing());
        // Opened from main, close only finishes and starts nothing.
        assertNull(shadowOf(fromMain).getNextStartedActivity());

        AppPreferences.setIsFirstTime(false);
        PremiumPlansActivity afterSplash = open(false);
        tap(afterSplash, R.id.btnClose);
        // Opened from elsewhere after the first run, close starts the main screen and finishes.
        assertEquals(MainActivity.class.getName(),
                shadowOf(afterSplash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(afterSplash.isFinishing());

        AppPreferences.setIsFirstTime(true);
        PremiumPlansActivity firstRun = open(false);
        tap(firstRun, R.id.btnClose);
        // On the first run, close shows a dialog holding radioGroup and starts no screen.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup));
        assertNull(shadowOf(firstRun).getNextStartedActivity());
    }

    @Test
    public void termsOfUseAndManageSubscriptionOpenTheirPages() throws Exception {
        PremiumPlansActivity activity = open(true);
        tap(activity, R.id.btnTermsOfUse);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // Terms of use opens a VIEW intent for its page.
        assertEquals("https://policy.example/", terms.getDataString());

        tap(activity, R.id.btnManageSubscription); // no store app on the device
        assertEquals(activity.getString(R.string.play_store_not_available), ShadowToast.getTextOfLatestToast());

        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        // This registers an activity that accepts https VIEW intents in the default category, so
        // the manage-subscription intent can now resolve.
        packageManager.addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        packageManager.addIntentFilterForActivity(store, filter);
        tap(activity, R.id.btnManageSubscription);
        Intent manage = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/account/subscriptions", manage.getDataString());
        // The intent carries the subscriptions page and is limited to the store package through
        // setPackage.
        assertEquals("com.android.vending", manage.getPackage());
    }
}
