/*
 * Drives the call screen preview through its permission checklist dialog, feeding back answers for
 * contacts, the call screening role and the overlay setting. Each grant ticks its row, and once
 * all are held the fragment tagged video is added. Each refusal shows its own dialog above a
 * single checklist. An overlay result that arrives after the screen is recreated must still be
 * handled.
 */
package com.calrevex.locator.callerlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calrevex.locator.callerlocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    private static void clickInLatestDialog(int id) {
        // Idling after the click runs the posted work, so the next dialog or request is in place
        // for the following step.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answerPermission(VideoActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request's own code and permissions are echoed back with one result, as each request
        // here asks for a single permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The permission checklist on screen: there is exactly one. */
    private static Dialog checklistShowing() {
        // Shown dialogs include dismissed ones, so only those still showing with the overlay row
        // count; exactly one shows a refusal did not stack a second checklist.
        List<Dialog> showing = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && dialog.findViewById(R.id.setDrawPermis) != null)
                .collect(Collectors.toList());
        assertEquals(1, showing.size());
        return showing.get(0);
    }

    private static void answerDenialDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void checklistGrantsEachPermissionThenOpensThePreview() {
        // Phone state is granted up front, so the call row starts ticked and contacts, call
        // screening and overlay remain.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Dialog checklist = ShadowDialog.getLatestDialog();
        assertTrue(checklist.isShowing());
        assertTrue(((CheckBox) checklist.findViewById(R.id.setCallCheckBox)).isChecked());
        assertEquals(View.VISIBLE, checklist.findViewById(R.id.setContactPermis).getVisibility());

        clickInLatestDialog(R.id.setContactPermis);
        assertEquals(Manifest.permission.READ_CONTACTS, shadow.getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        answerPermission(activity, PackageManager.PERMISSION_GRANTED);
        assertTrue(((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.setContactCheckBox)).isChecked());

        clickInLatestDialog(R.id.setCallScreening);
        // The role is marked held before the cancelled-or-ok result is delivered, so it is already
        // held when the screen handles the result.
        Intent roleRequest = shadow.getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, roleRequest.getAction());
        shadowOf(activity.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        shadow.receiveResult(roleRequest, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.setCallScreeningCheckBox)).isChecked());

        clickInLatestDialog(R.id.setDrawPermis);
        // The overlay row starts two intents in order, the tip screen and then the overlay
        // settings; the tip is built from its intent to check its title and close button.
        Intent tip = shadow.getNextStartedActivity();
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        OverlayTipActivity tipActivity = Robolectric.buildActivity(OverlayTipActivity.class, tip).setup().get();
        assertEquals("Overlay Permission", ((TextView) tipActivity.findViewById(R.id.tv_title)).getText().toString());
        tipActivity.findViewById(R.id.iv_close).performClick();
        assertTrue(tipActivity.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        // Overlays are allowed before the settings result returns, and with every row granted the
        // video fragment is added.
        shadow.receiveResult(settings, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("video"));
    }

    @Test
    public void denialsShowTheirDialogsOverOneChecklist() {
        // Nothing is granted here, so each row stays open and each refusal leads to its dialog.
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();

        clickInLatestDialog(R.id.setContactPermis);
        answerPermission(activity, PackageManager.PERMISSION_DENIED);
        Dialog contactDenied = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.this_app_requires_contact_permission), message(contactDenied));
        assertEquals(activity.getString(R.string.allow_from_settings),
                ((android.app.AlertDialog) contactDenied).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        contactDenied.dismiss();

        // the call screening role denied, then its dialog cancelled
        checklistShowing().findViewById(R.id.setCallScreening).performClick();
        // The role request returns cancelled, which shows the call screening message; its negative
        // button closes that dialog.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.call_screening_permission_required), message(ShadowDialog.getLatestDialog()));
        answerDenialDialog(DialogInterface.BUTTON_NEGATIVE);

        checklistShowing().findViewById(R.id.setDrawPermis).performClick();
        shadowOf(activity).getNextStartedActivity(); // the overlay tip
        // Each overlay attempt starts the tip and then settings; the tip is skipped and settings
        // answered with a cancel.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.this_permission_is_necessary), message(ShadowDialog.getLatestDialog()));
        // OK asks again, and it is denied again
        answerDenialDialog(DialogInterface.BUTTON_POSITIVE);
        shadowOf(activity).getNextStartedActivity(); // the overlay tip
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A second refusal must still leave exactly one checklist showing.
        checklistShowing();
    }

    @Test
    public void recreatedWhileInSettingsWithEveryGrantNowHeldOpensThePreview() {
        // Phone state, contacts and the role are held from the start, so only the overlay is
        // missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class).setup();
        clickInLatestDialog(R.id.setDrawPermis);
        shadowOf(controller.get()).getNextStartedActivityForResult(); // the overlay tip
        // The overlay request code is kept so the result can be dispatched by number after
        // recreation.
        int overlayRequest = shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;

        ShadowSettings.setCanDrawOverlays(true);
        controller.recreate();
        // True means the recreated screen's result registry still knows that request code; the
        // video fragment then shows the granted overlay was acted on.
        assertTrue(controller.get().getActivityResultRegistry().dispatchResult(overlayRequest, Activity.RESULT_OK, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("video"));
    }
}
