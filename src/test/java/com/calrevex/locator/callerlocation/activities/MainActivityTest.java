/*
 * Robolectric tests that drive the main screen through its buttons, permission prompts, dialogs,
 * image slider, toolbar menu and ad areas, and check which screens it opens. Before each test the
 * static ad unit ids are filled. After each test the ids are emptied, and the consent
 * privacy-options status and the recorded purchase list are reset through reflection. The language
 * flag and default locale are also restored, so static state from one test cannot leak into the
 * next. Shared helpers build the activity, drain the main looper, consume the next started intent,
 * and answer a permission request the way the system would return it.
 */
package com.calrevex.locator.callerlocation.activities;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.calrevex.locator.callerlocation.R;
import com.calrevex.locator.callerlocation.databinding.ActivityMainBinding;
import com.calrevex.locator.callerlocation.utils.AppPreferences;
import com.calrevex.locator.callerlocation.utils.Constants;
import com.calrevex.locator.callerlocation.utils.Placements;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void adUnitIds() {
        // As the start screen sets them from Remote Config.
        Placements.ad_id_main_interstitial_admob = "main-interstitial";
        Placements.ad_id_exit_interstitial_admob = "exit-interstitial";
        Placements.ad_id_main_native_admob = "main-native";
        Placements.ad_id_main_inline_banner_admob = "main-banner";
    }

    @After
    public void reset() throws Exception {
        // These ids are static fields, so they keep their values across tests in the same JVM
        // unless emptied here.
        Placements.ad_id_main_interstitial_admob = "";
        Placements.ad_id_exit_interstitial_admob = "";
        Placements.ad_id_main_native_admob = "";
        Placements.ad_id_main_inline_banner_admob = "";
        // Puts the consent status back to the value that the privacy-menu test changes to
        // REQUIRED.
        privacyOptions("NOT_REQUIRED");
        // Empties, in place, the purchase list that the premium test adds to.
        purchasesOnRecord().clear();
        // The language test flips this flag and picks French, so the default locale is set back to
        // US for later string lookups.
        Constants.isLanguageChanged = false;
        Locale.setDefault(Locale.US);
    }

    /** A package-visible static field of a stand-in. */
    private static Field hook(String className, String name) throws Exception {
        // Looks the class up by name and lifts the access check with setAccessible. A wrong class
        // or field name throws ClassNotFoundException or NoSuchFieldException.
        Field field = Class.forName(className).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Sets the consent stand-in's privacy options requirement (UNKNOWN, NOT_REQUIRED, REQUIRED). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void privacyOptions(String status) throws Exception {
        Field field = hook("com.google.android.ump.ConsentInformationStub", "privacyOptionsRequirementStatus");
        // The field's type is an enum, so the text is turned into that enum's constant with
        // Enum.valueOf; a name that is not a constant throws IllegalArgumentException. Passing
        // null as the target works because the field is static.
        field.set(null, Enum.valueOf((Class) field.getType(), status));
    }

    @SuppressWarnings("unchecked")
    private static List<Purchase> purchasesOnRecord() throws Exception {
        // Reads the static field through reflection; callers add to and clear this list in place.
        return (List<Purchase>) hook("com.android.billingclient.api.BillingClient", "purchasesOnRecord").get(null);
    }

    private static MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so the screen is fully on
        // display when the test acts.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as callbacks posted by clicks and
        // permission results, so their effects exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpened(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so back-to-back calls check
        // back-to-back launches. When nothing was started it returns null, and getComponent then
        // throws NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Answers the app's latest permission request, for permission, as the user would. */
    private static void answer(Activity activity, String permission, int result) {
        // Permission requests made through the Activity Result API show up as started-for-result
        // intents. The test checks the action and that exactly this one permission was asked for.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertArrayEquals(new String[]{permission}, names);
        // Only a grant changes the application's permission state; a denial leaves it denied, so
        // later permission checks still fail.
        if (result == PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(permission);
        }
        // The reply uses the extras the RequestPermission contract reads: the names array plus a
        // results array with one matching entry.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        idle();
    }

    private static void clickPositive(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void freeUserButtonsOpenTheirScreensThroughTheInterstitial() {
        MainActivity activity = start();
        idle();
        ActivityMainBinding b = activity.binding;
        // The two arrays pair by index, so the i-th button must open the i-th screen; tvMore and
        // the slider both lead to the themes screen.
        View[] buttons = {b.btnCallLocator, b.btnContacts, b.btnAreaCodes, b.btnFlashAlert, b.btnPhoneInfo,
                b.tvMore, b.autoImageSlider, b.btnSettings};
        Class<?>[] screens = {CallerLocatorActivity.class, ContactsActivity.class, AreaCodesActivity.class,
                FlashAlertActivity.class, PhoneInfoActivity.class, ThemesActivity.class, ThemesActivity.class,
                SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // Idling after each click lets the posted step after the interstitial start the screen
            // before it is checked.
            idle();
            assertOpened(activity, screens[i]);
        }
        b.btnPremium.performClick();
        // peek leaves the intent queued so that assertOpened can still consume it on the next
        // line. No idle is needed here, so the premium screen is started within the click itself.
        Intent premium = shadowOf(activity).peekNextStartedActivity();
        assertOpened(activity, PremiumPlansActivity.class);
        assertTrue(premium.getBooleanExtra("isFromMainActivity", false));
    }

    @Test
    public void languageChangeInSettingsRestartsTheMainScreenOnce() {
        AppPreferences.setPremium(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The loop has an empty body: it keeps taking intents until null, discarding every launch
        // the main screen made during setup.
        while (shadowOf(main.get()).getNextStartedActivity() != null) { }
        main.get().binding.btnSettings.performClick();
        // The settings screen is built from the very intent the main screen started, so it gets
        // the same extras.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // Pausing and stopping the main screen matches it going to the background while settings
        // is on top.
        main.pause().stop();
        settings.findViewById(R.id.btnLanguage).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.french).performClick();
        dialog.findViewById(R.id.btnSelect).performClick();
        settings.findViewById(R.id.btnBack).performClick();
        while (shadowOf(main.get()).getNextStartedActivity() != null) { } // the settings screen's own restart

        // On returning, the main screen must start itself exactly once. The null check that
        // follows proves there is no second restart.
        main.restart().resume();
        assertOpened(main.get(), MainActivity.class);
        assertEquals(null, shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void premiumUserOpensScreensDirectlyAndSeesNoAdAreas() throws Exception {
        AppPreferences.setPremium(true);
        // A purchase for weekly3.99 is put on record along with the premium flag, so the billing
        // state at start agrees with the preference.
        purchasesOnRecord().add(new Purchase("{\"productId\":\"weekly3.99\",\"purchaseToken\":\"t1\"}", ""));
        MainActivity activity = start();
        assertEquals(View.GONE, activity.binding.adsContainer.getVisibility());
        assertEquals(View.GONE, activity.binding.adapterAdsContainer.getVisibility());
        // There is no idle before the assert: for premium the click starts the screen directly,
        // not after an interstitial.
        activity.binding.btnPhoneInfo.performClick();
        assertOpened(activity, PhoneInfoActivity.class);
    }

    @Test
    public void compassAsksForLocationAndOpensOnceGranted() {
        MainActivity activity = start();
        // The screen asks for the notification permission on start. Answering it first clears that
        // request, so the next one read is the location request.
        answer(activity, POST_NOTIFICATIONS, PERMISSION_GRANTED);
        // With a rationale to show, the denial counts as a soft one and leads to the explaining
        // dialog rather than the settings route.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, true);
        activity.binding.btnCompass.performClick();
        answer(activity, ACCESS_COARSE_LOCATION, PERMISSION_DENIED);

        assertEquals(activity.getString(R.string.permissions_required), ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.this_app_needs_access),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Accepting the dialog asks again, and granting that second request opens the compass.
        clickPositive(dialog);
        answer(activity, ACCESS_COARSE_LOCATION, PERMISSION_GRANTED);
        assertOpened(activity, MyCompassActivity.class);
    }

    @Test
    public void speedometerOpensAtOnceWhenAllowedAndFromTheSettingsPageWhenDeniedForGood() {
        // Both permissions are granted up front, so no prompt appears at start and the button
        // opens its screen at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, POST_NOTIFICATIONS);
        MainActivity activity = start();
        activity.binding.btnSpeedometer.performClick();
        idle();
        assertOpened(activity, SpeedometerActivity.class);

        // Location is revoked with no rationale flag, so a denial looks permanent and the dialog
        // offers the app's settings page.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ACCESS_COARSE_LOCATION);
        activity.binding.btnSpeedometer.performClick();
        answer(activity, ACCESS_COARSE_LOCATION, PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.allow_from_settings),
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        clickPositive(dialog);
        // peek keeps the settings intent queued; the same intent is then the key for delivering a
        // result back to that request.
        Intent settings = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), settings.getData());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION);
        // The result comes back as RESULT_CANCELED, yet the speedometer opens. So the screen acts
        // on the permission granted just before, not on the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertOpened(activity, SpeedometerActivity.class);
    }

    @Test
    public void sliderShowsTheSixThemesAndATapOpensThemes() {
        MainActivity activity = start();
        idle();
        // The slider's first child is its ViewPager, which must have six pages.
        ViewPager pager = (ViewPager) activity.binding.autoImageSlider.getChildAt(0);
        assertEquals(6, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        idle();
        assertOpened(activity, ThemesActivity.class);
    }

    @Test
    public void backShowsTheExitDialogWhereCancelStaysAndExitClosesAll() {
        MainActivity activity = start();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // These flags are set to non-default values so the asserts after Exit show that Exit
        // resets them: false and 0.
        Constants.isRedmiDialogShown = true;
        Constants.countClick = 3;
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(Constants.isRedmiDialogShown);
        assertEquals(0, Constants.countClick);
    }

    @Test
    public void privacyItemShowsOnlyWhenRequiredAndOpensTheForm() throws Exception {
        // With the default NOT_REQUIRED status, the privacy menu item stays hidden.
        MainActivity plain = start();
        idle();
        assertFalse(plain.binding.toolbar.getMenu().findItem(R.id.privacy).isVisible());

        privacyOptions("REQUIRED");
        MainActivity activity = start();
        idle();
        MenuItem privacy = activity.binding.toolbar.getMenu().findItem(R.id.privacy);
        assertTrue(privacy.isVisible());
        // performIdentifierAction runs the handler for the privacy_settings item and returns true
        // when the item was found and handled.
        assertTrue(activity.binding.toolbar.getMenu().performIdentifierAction(R.id.privacy_settings, 0));
        // The form is a framework AlertDialog rather than the AppCompat one, so ShadowAlertDialog
        // is used to find it.
        android.app.AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertEquals("Privacy options", shadowOf(form).getTitle().toString());
    }

    @Test
    public void notificationPermissionDenialShowsItsDialogOnce() {
        MainActivity activity = start();
        answer(activity, POST_NOTIFICATIONS, PERMISSION_DENIED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickPositive(dialog);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The notification settings intent names the app through EXTRA_APP_PACKAGE.
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        MainActivity again = start();
        answer(again, POST_NOTIFICATIONS, PERMISSION_DENIED);
        // A second main screen gets the same denial, yet the latest dialog is still the first one.
        // No new dialog was shown, so the once-only rule holds across activity instances.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void freeUserSeesAdAreasLoadingThenTheirNoAdState() {
        // Only create() has run, so the layout is seen before any ad work starts: both ad areas
        // and both loading texts are visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        ActivityMainBinding b = controller.get().binding;
        assertEquals(View.VISIBLE, b.adsContainer.getVisibility());
        assertEquals(View.VISIBLE, b.loadingAdTxt.getVisibility());
        assertEquals(View.VISIBLE, b.adapterAdsContainer.getVisibility());
        assertEquals(View.VISIBLE, b.adapterLoadingAdTxt.getVisibility());
        // After resume and an idle, the top ad container is gone. The inline area stays visible
        // with its loading text hidden.
        controller.start().resume().visible();
        idle();
        assertEquals(View.GONE, b.adsContainer.getVisibility());
        assertEquals(View.VISIBLE, b.adapterAdsContainer.getVisibility());
        assertEquals(View.GONE, b.adapterLoadingAdTxt.getVisibility());
    }
}
