/*
 * Robolectric tests drive the contacts screen through its permission flow: a disclaimer dialog,
 * the READ_CONTACTS system request, and the fallback dialog shown on denial. openAndAnswer builds
 * the activity and taps allow, then answer checks the request and feeds the chosen result back.
 * rows waits for either the list or the empty state and flattens the visible rows into one string
 * that each test compares. People come from LocateTestHost.Contacts, which each test installs
 * before the screen opens so its queries see them.
 */
package com.calrevex.locator.callerlocation.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrevex.locator.callerlocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    /**
     * Set by openAndAnswer and replaced again inside the denial test; answer and rows act on
     * whichever instance it holds last.
     */
    private ContactsActivity activity;

    /** Opens the screen without the permission, taps allow on the disclaimer and answers the system prompt. */
    private void openAndAnswer(boolean grant) {
        activity = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        // No request may exist before the disclaimer is answered, so a screen that asks for the
        // permission straight away fails here.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        // Tapping allow on the disclaimer is what sends the READ_CONTACTS request that answer then
        // inspects.
        disclaimer.findViewById(R.id.btnAllow).performClick();
        answer(grant);
    }

    private void answer(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // Drains the intent of the system prompt, so later getNextStartedActivity or
        // getNextStartedActivityForResult calls return only what the screen itself starts, such as
        // the locator or the settings screen.
        shadowOf(activity).getNextStartedActivityForResult(); // the system prompt
        // The grant also goes to the shadow application, so later permission checks agree with the
        // result passed below.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Runs what the result handler posted to the main looper, such as the toast, the dialog or
        // the start of loading.
        shadowOf(getMainLooper()).idle();
    }

    /** The rows on screen as "avatar name number". */
    private String rows() throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_contacts);
        // Loading is not finished when the result returns, so await polls for up to about five
        // seconds (500 rounds of 10 ms) until an adapter is set or no_data becomes visible.
        LocateTestHost.await(() -> list.getAdapter() != null || activity.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row reads as photo text, name and details, joined by ", "; for example the pair
            // Ali Raza and +92 300 1234567 gives "A Ali Raza +92 300 1234567".
            out.append(i == 0 ? "" : ", ").append(((TextView) row.findViewById(R.id.iv_photo)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.tv_name)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.tv_details)).getText());
        }
        return out.toString();
    }

    @Test
    public void allowingListsContactsByNameFiltersThemAndATapLocatesTheNumber() throws Exception {
        LocateTestHost.Contacts.install("Zara Khan", "+92 321 5550000", "Ali Raza", "+92 300 1234567", "Maria Lopez", "+44 7700 900123");
        openAndAnswer(true);
        // The people were installed in the order Z, A, M but are expected sorted by name.
        assertEquals("A Ali Raza +92 300 1234567, M Maria Lopez +44 7700 900123, Z Zara Khan +92 321 5550000", rows());

        ((TextView) activity.findViewById(R.id.et_name)).setText("AR");
        // Idling lets the filter for the typed "AR" reach the list; Maria Lopez and Zara Khan
        // contain "ar" and stay, while Ali Raza does not and drops out.
        shadowOf(getMainLooper()).idle();
        assertEquals("M Maria Lopez +44 7700 900123, Z Zara Khan +92 321 5550000", rows());

        ((RecyclerView) activity.findViewById(R.id.rv_contacts)).getChildAt(1).performClick();
        // Child 1 of the filtered list is Zara Khan, so the tap must start the locator screen with
        // her number in the phoneNumber extra.
        Intent locate = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallerLocatorActivity.class.getName(), locate.getComponent().getClassName());
        assertEquals("+92 321 5550000", locate.getStringExtra("phoneNumber"));
    }

    @Test
    public void noContactsShowsTheEmptyState() throws Exception {
        // Installing with no pairs still clears any people left over from another test.
        LocateTestHost.Contacts.install();
        openAndAnswer(true);
        // With no rows the list has no children, so rows returns an empty string once no_data
        // shows.
        assertEquals("", rows());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_illustration).getVisibility());
    }

    @Test
    public void denialShowsThePermissionDialogWhichAsksAgainOrOpensSettingsAndCancelCloses() throws Exception {
        LocateTestHost.Contacts.install("Ali Raza", "+92 300 1234567");
        openAndAnswer(false);
        // Denial produces the toast first and then the permissions-required alert.
        assertEquals(activity.getString(R.string.sorry_contacts_permission_is_required), ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permissions_required), shadowOf(dialog).getTitle().toString());

        // No rationale left: the button opens the app's settings; granted there, the list loads on return.
        assertEquals(activity.getString(R.string.allow_from_settings), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Settings is started for a result, and receiveResult below returns that same intent to
        // the screen.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
        // The grant is made while the user is in settings; the screen must notice it through the
        // result callback, with no new request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        shadowOf(activity).receiveResult(settings, 0, null);
        assertEquals("A Ali Raza +92 300 1234567", rows());

        // While the rationale may be shown, the button asks again; cancel closes the screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        // With a rationale allowed, the positive button is expected to ask again instead of
        // opening settings.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        // A fresh screen replaces the field, so answer and the dialog lookups below act on it.
        activity = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow).performClick();
        answer(false);
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // A new request object proves that the positive button asked again rather than leaving the
        // earlier request as the last one.
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        answer(false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The negative button finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
